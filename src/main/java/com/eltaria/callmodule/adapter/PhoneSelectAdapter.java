/*
 * Lists phone accounts in a RecyclerView, one row per PhoneAccountHandle, with a one-based SIM
 * slot number and the account's label, and reports taps on a row by its position. The context,
 * telecomManager and phoneAccountHandles fields are public and are not set by any constructor or
 * setter here, so the caller must assign them before the list binds rows. Each tap goes to
 * itemClickListener, which may stay null.
 */
package com.eltaria.callmodule.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.util.SystemUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PhoneSelectAdapter extends RecyclerView.Adapter<PhoneSelectAdapter.PhoneViewHolder> {

    public Context context;
    public TelecomManager telecomManager;
    public List<PhoneAccountHandle> phoneAccountHandles;
    public OnItemClickListener itemClickListener;

    public static class PhoneViewHolder extends RecyclerView.ViewHolder {

        public TextView phoneIdText;
        public TextView phoneTypeText;
        public View rootView;

        public PhoneViewHolder(@NonNull View itemView) {
            super(itemView);
            phoneIdText = itemView.findViewById(R.id.tv_phone_id);
            phoneTypeText = itemView.findViewById(R.id.tv_phone_type);
            rootView = itemView;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is not reached before the caller has
        // assigned the handles.
        return phoneAccountHandles != null ? phoneAccountHandles.size() : 0;
    }

    @NonNull
    @Override
    public PhoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the row's layout params are built for
        // the RecyclerView, which attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_phone_select, parent, false);
        return new PhoneViewHolder(itemView);
    }

    @TargetApi(23)
    @Override
    public void onBindViewHolder(@NonNull PhoneViewHolder holder, int position) {
        PhoneAccountHandle phoneAccountHandle = phoneAccountHandles.get(position);
        PhoneAccount phoneAccount = telecomManager.getPhoneAccount(phoneAccountHandle);
        // The slot index is looked up from the handle's id string and shown one-based: slot 0
        // displays "1" and slot 1 displays "2", while a returned -1 would display "0".
        int phoneId = SystemUtil.getSimSlotIndex(phoneAccountHandle.getId(), context);
        holder.phoneIdText.setText(String.valueOf(phoneId + 1));

        // The account comes from telecomManager, so this line needs that field set and the handle
        // resolvable to an account.
        holder.phoneTypeText.setText(phoneAccount.getLabel());

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position was captured when the row was bound, and the listener uses it
                    // to pick an entry from phoneAccountHandles.
                    itemClickListener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

package com.test.rommatch.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

/** The rows of the permission list: icon, name and state (1 granted, 2 checking, else to repair). */
public class PermissionListAdapter extends BaseQuickAdapter<AutoPermission, BaseViewHolder> {

    private final boolean showIcon;

    public PermissionListAdapter(List<AutoPermission> data, boolean showIcon) {
        super(R.layout.permission_item_layout, data);
        this.showIcon = showIcon;
    }

    public static int stateText(int status) {
        if (status == 1) {
            return R.string.permission_state_granted;
        }
        return status == 2 ? R.string.permission_state_checking : R.string.permission_state_denied;
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPermission item) {
        if (showIcon && item.getIconRes() != 0) {
            helper.setImageResource(R.id.permission_icon_iv, item.getIconRes());
        }
        helper.setText(R.id.permission_name_tv, item.getName());
        helper.setText(R.id.permission_state_tv, helper.itemView.getContext().getString(stateText(item.getStatus())));
    }
}

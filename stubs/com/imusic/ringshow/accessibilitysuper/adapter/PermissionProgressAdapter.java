// Stand-in for the maker's permission-progress list adapter: one row per permission, its name and state.
package com.imusic.ringshow.accessibilitysuper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.rommatch.R;
import com.test.rommatch.adapters.PermissionListAdapter;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

import unnamed.PermissionManager;
import unnamed.PermissionResources;

public class PermissionProgressAdapter extends BaseQuickAdapter<AutoPermission, BaseViewHolder> {

    public PermissionProgressAdapter(List<AutoPermission> data) {
        super(PermissionResources.getPermissionOpenProgressItemLayout(PermissionManager.getInstance().getConfigCode()), data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPermission item) {
        helper.setText(R.id.permission_name_tv, item.getName());
        helper.setText(R.id.permission_state_tv, helper.itemView.getContext().getString(PermissionListAdapter.stateText(item.getStatus())));
    }
}

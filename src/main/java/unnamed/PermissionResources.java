/*
 * Maps a numeric UI style to the resources of the permission screens: mipmap icon ids, layout ids,
 * texts and colors. Every lookup is a static switch on the same style values 1 to 9. A style with
 * no case of its own gets that method's default, and so does any number outside that range.
 * Several styles reuse another style's resource, so changing one resource can affect more than one
 * style. Texts and colors come from StringDecoder.string, and colors are then parsed by
 * Color.parseColor.
 */
package unnamed;

import static unnamed.StringDecoder.string;

import android.graphics.Color;

import com.test.rommatch.R;

// 权限界面变换层：按界面风格返回权限界面的资源

public class PermissionResources {

    /**
     * Style numbers accepted by every getter below. Only their values matter to the switches; any
     * other int, such as 0, falls to each method's default branch.
     */
    final static int STYLE_1 = 1;
    final static int STYLE_2 = 2;
    final static int STYLE_3 = 3;
    final static int STYLE_4 = 4;
    final static int STYLE_5 = 5;
    final static int STYLE_6 = 6;
    final static int STYLE_7 = 7;
    final static int STYLE_8 = 8;
    final static int STYLE_9 = 9;


    /**
     * Icon for a permission not yet granted. Styles 6 and 7 share the style-6 icon. Style 9 has no
     * case, so it gets the base icon.
     */
    public static int getUnauthorizedIcon(int style) {
        switch (style) {
            case STYLE_1:
                return R.mipmap.ic_state_unauthorized_style1;
            case STYLE_2:
                return R.mipmap.ic_state_unauthorized_style2;
            case STYLE_3:
                return R.mipmap.ic_state_unauthorized_style3;
            case STYLE_4:
                return R.mipmap.ic_state_unauthorized_style4;
            case STYLE_5:
                return R.mipmap.ic_state_unauthorized_style5;
            case STYLE_6:
            case STYLE_7:
                return R.mipmap.ic_state_unauthorized_style6;
            case STYLE_8:
                return R.mipmap.ic_state_unauthorized_style8;
            default:
                return R.mipmap.ic_state_unauthorized;
        }
    }

    /**
     * Icon for a granted permission. For styles 6 to 9 it is the same open icon that getOpenIcon
     * returns, with 8 and 9 both using the style-8 one. Styles 1 to 5 have their own authorized
     * icons.
     */
    public static int getAuthorizedIcon(int style) {
        switch (style) {
            case STYLE_1:
                return R.mipmap.ic_state_authorized_style1;
            case STYLE_2:
                return R.mipmap.ic_state_authorized_style2;
            case STYLE_3:
                return R.mipmap.ic_state_authorized_style3;
            case STYLE_4:
                return R.mipmap.ic_state_authorized_style4;
            case STYLE_5:
                return R.mipmap.ic_state_authorized_style5;
            case STYLE_6:
                return R.mipmap.ic_permission_open_style6;
            case STYLE_7:
                return R.mipmap.ic_permission_open_style7;
            case STYLE_8:
            case STYLE_9:
                return R.mipmap.ic_permission_open_style8;
            default:
                return R.mipmap.ic_state_authorized;
        }
    }

    /**
     * Icon shown while a permission's state is being checked. Style 8 borrows the style-3 icon,
     * and style 7 gets the style-6 icon through a separate case with the same result. Style 9 has
     * its own icon.
     */
    public static int getCheckingIcon(int style) {
        switch (style) {
            case STYLE_1:
                return R.mipmap.ic_state_checking_style1;
            case STYLE_2:
                return R.mipmap.ic_state_checking_style2;
            case STYLE_3:
            case STYLE_8:
                return R.mipmap.ic_state_checking_style3;
            case STYLE_4:
                return R.mipmap.ic_state_checking_style4;
            case STYLE_5:
                return R.mipmap.ic_state_checking_style5;
            case STYLE_6:
                return R.mipmap.ic_state_checking_style6;
            case STYLE_7:
                return R.mipmap.ic_state_checking_style6;
            case STYLE_9:
                return R.mipmap.ic_state_checking_style9;
            default:
                return R.mipmap.ic_state_checking;
        }
    }

    /**
     * Button icon for opening a permission. Style 6 reuses the style-5 button, and every other
     * style from 1 to 9 has its own.
     */
    public static int getOpenButtonIcon(int style) {
        switch (style) {
            case STYLE_1:
                return R.mipmap.ic_permission_open_btn_style1;
            case STYLE_2:
                return R.mipmap.ic_permission_open_btn_style2;
            case STYLE_3:
                return R.mipmap.ic_permission_open_btn_style3;
            case STYLE_4:
                return R.mipmap.ic_permission_open_btn_style4;
            case STYLE_5:
                return R.mipmap.ic_permission_open_btn_style5;
            case STYLE_6:
                return R.mipmap.ic_permission_open_btn_style5;
            case STYLE_7:
                return R.mipmap.ic_permission_open_btn_style7;
            case STYLE_8:
                return R.mipmap.ic_permission_open_btn_style8;
            case STYLE_9:
                return R.mipmap.ic_permission_open_btn_style9;
            default:
                return R.mipmap.ic_permission_open_btn;
        }
    }


    /**
     * Open-state icon. getAuthorizedIcon returns the same ids for styles 6 to 9, so changing one
     * here changes both for those styles. Styles 8 and 9 share the style-8 icon.
     */
    public static int getOpenIcon(int style) {
        switch (style) {
            case STYLE_1:
                return R.mipmap.ic_permission_open_style1;
            case STYLE_2:
                return R.mipmap.ic_permission_open_style2;
            case STYLE_3:
                return R.mipmap.ic_permission_open_style3;
            case STYLE_4:
                return R.mipmap.ic_permission_open_style4;
            case STYLE_5:
                return R.mipmap.ic_permission_open_style5;
            case STYLE_6:
                return R.mipmap.ic_permission_open_style6;
            case STYLE_7:
                return R.mipmap.ic_permission_open_style7;
            case STYLE_8:
            case STYLE_9:
                return R.mipmap.ic_permission_open_style8;
            default:
                return R.mipmap.ic_permission_open;
        }
    }

    /**
     * Finger image for the guide. Only styles 1, 2, 4, 5, 6 and 7 have cases, and style 6 uses the
     * style-5 image. Styles 3, 8 and 9 fall to the base image.
     */
    public static int getGuideFingerImage(int style) {
        switch (style) {
            case STYLE_1:
                return R.mipmap.permission_guide_finger_style1;
            case STYLE_2:
                return R.mipmap.permission_guide_finger_style2;
            case STYLE_4:
                return R.mipmap.permission_guide_finger_style4;
            case STYLE_5:
                return R.mipmap.permission_guide_finger_style5;
            case STYLE_6:
                return R.mipmap.permission_guide_finger_style5;
            case STYLE_7:
                return R.mipmap.permission_guide_finger_style7;
            default:
                return R.mipmap.permission_guide_finger;
        }
    }

    /**
     * Title text. Each style and the default decode their own argument through
     * StringDecoder.string and return whatever that decoder yields.
     */
    public static String getTitleText(int style) {
        switch (style) {
            case STYLE_1:
                return string("");
            case STYLE_2:
                return string("");
            case STYLE_3:
                return string("");
            case STYLE_4:
                return string("");
            case STYLE_5:
                return string("");
            case STYLE_6:
                return string("");
            case STYLE_7:
                return string("");
            case STYLE_8:
                return string("");
            case STYLE_9:
                return string("");
            default:
                return string("");
        }
    }

    /**
     * Permission text, chosen the same way as in getTitleText, with one decoded argument per style
     * plus the default.
     */
    public static String getPermissionText(int style) {
        switch (style) {
            case STYLE_1:
                return string("");
            case STYLE_2:
                return string("");
            case STYLE_3:
                return string("");
            case STYLE_4:
                return string("");
            case STYLE_5:
                return string("");
            case STYLE_6:
                return string("");
            case STYLE_7:
                return string("");
            case STYLE_8:
                return string("");
            case STYLE_9:
                return string("");
            default:
                return string("");
        }
    }

    /**
     * Hint color. Styles 5 and 6 take one branch and all others take the default, and within each
     * branch the authorized flag picks which argument is decoded. Color.parseColor turns the
     * decoded text into a packed ARGB int and throws IllegalArgumentException if it cannot parse
     * it.
     */
    public static int getHintColor(int style, boolean authorized) {
        switch (style) {
            case STYLE_5:
            case STYLE_6:
                return Color.parseColor(string(authorized ? "" : ""));
            default:
                return Color.parseColor(string(authorized ? "" : ""));
        }
    }

    /**
     * State color, decoded and parsed as in getHintColor, with one case for each of the nine
     * styles plus the default.
     */
    public static int getStateColor(int style) {
        switch (style) {
            case STYLE_1:
                return Color.parseColor(string(""));
            case STYLE_2:
                return Color.parseColor(string(""));
            case STYLE_3:
                return Color.parseColor(string(""));
            case STYLE_4:
                return Color.parseColor(string(""));
            case STYLE_5:
                return Color.parseColor(string(""));
            case STYLE_6:
                return Color.parseColor(string(""));
            case STYLE_7:
                return Color.parseColor(string(""));
            case STYLE_8:
                return Color.parseColor(string(""));
            case STYLE_9:
                return Color.parseColor(string(""));
            default:
                return Color.parseColor(string(""));
        }
    }

    /**
     * Layout id for the opening-progress dialog; each of the nine styles has its own layout.
     */
    public static int getOpenProgressDialogLayout(int style) {
        switch (style) {
            case STYLE_1:
                return R.layout.dialog_permissionopenprogress_style1;
            case STYLE_2:
                return R.layout.dialog_permissionopenprogress_style2;
            case STYLE_3:
                return R.layout.dialog_permissionopenprogress_style3;
            case STYLE_4:
                return R.layout.dialog_permissionopenprogress_style4;
            case STYLE_5:
                return R.layout.dialog_permissionopenprogress_style5;
            case STYLE_6:
                return R.layout.dialog_permissionopenprogress_style6;
            case STYLE_7:
                return R.layout.dialog_permissionopenprogress_style7;
            case STYLE_8:
                return R.layout.dialog_permissionopenprogress_style8;
            case STYLE_9:
                return R.layout.dialog_permissionopenprogress_style9;
            default:
                return R.layout.dialog_permissionopenprogress;
        }
    }

    /**
     * Layout id for one row of the opening-progress view. Styles 5, 6 and 7 share the style-5 row.
     * Style 8 has no case, so it uses the base row, while getOpenProgressDialogLayout gives style
     * 8 its own dialog.
     */
    public static int getPermissionOpenProgressItemLayout(int style) {
        switch (style) {
            case STYLE_1:
                return R.layout.view_permissionopenprogress_item_style1;
            case STYLE_2:
                return R.layout.view_permissionopenprogress_item_style2;
            case STYLE_3:
                return R.layout.view_permissionopenprogress_item_style3;
            case STYLE_4:
                return R.layout.view_permissionopenprogress_item_style4;
            case STYLE_5:
            case STYLE_6:
            case STYLE_7:
                return R.layout.view_permissionopenprogress_item_style5;
            case STYLE_9:
                return R.layout.view_permissionopenprogress_item_style9;
            default:
                return R.layout.view_permissionopenprogress_item;
        }
    }

    /**
     * Layout id for the permission list fragment; each of the nine styles maps to its own layout.
     */
    public static int getPermissionListLayout(int style) {
        switch (style) {
            case STYLE_1:
                return R.layout.fragment_permission_list_style1;
            case STYLE_2:
                return R.layout.fragment_permission_list_style2;
            case STYLE_3:
                return R.layout.fragment_permission_list_style3;
            case STYLE_4:
                return R.layout.fragment_permission_list_style4;
            case STYLE_5:
                return R.layout.fragment_permission_list_style5;
            case STYLE_6:
                return R.layout.fragment_permission_list_style6;
            case STYLE_7:
                return R.layout.fragment_permission_list_style7;
            case STYLE_8:
                return R.layout.fragment_permission_list_style8;
            case STYLE_9:
                return R.layout.fragment_permission_list_style9;
            default:
                return R.layout.fragment_permission_list;
        }
    }

    /**
     * Layout id for one permission item; each of the nine styles has its own, and any other value
     * gets the base layout.
     */
    public static int getPermissionItemLayout(int style) {
        switch (style) {
            case STYLE_1:
                return R.layout.permission_item_layout_style1;
            case STYLE_2:
                return R.layout.permission_item_layout_style2;
            case STYLE_3:
                return R.layout.permission_item_layout_style3;
            case STYLE_4:
                return R.layout.permission_item_layout_style4;
            case STYLE_5:
                return R.layout.permission_item_layout_style5;
            case STYLE_6:
                return R.layout.permission_item_layout_style6;
            case STYLE_7:
                return R.layout.permission_item_layout_style7;
            case STYLE_8:
                return R.layout.permission_item_layout_style8;
            case STYLE_9:
                return R.layout.permission_item_layout_style9;
            default:
                return R.layout.permission_item_layout;
        }
    }

    /**
     * Layout id for the automatic-permission toast. Style 6 reuses the style-5 toast, and style 8
     * reuses the style-7 toast.
     */
    public static int getAutoPermissioningToastLayout(int style) {
        switch (style) {
            case STYLE_1:
                return R.layout.toast_auto_permissioning_style1;
            case STYLE_2:
                return R.layout.toast_auto_permissioning_style2;
            case STYLE_3:
                return R.layout.toast_auto_permissioning_style3;
            case STYLE_4:
                return R.layout.toast_auto_permissioning_style4;
            case STYLE_5:
                return R.layout.toast_auto_permissioning_style5;
            case STYLE_6:
                return R.layout.toast_auto_permissioning_style5;
            case STYLE_7:
                return R.layout.toast_auto_permissioning_style7;
            case STYLE_8:
                return R.layout.toast_auto_permissioning_style7;
            case STYLE_9:
                return R.layout.toast_auto_permissioning_style9;
            default:
                return R.layout.toast_auto_permissioning;
        }
    }

    /**
     * Layout id for the autostart guide screen. Only styles 4, 5 and 6 have cases, and 5 and 6
     * share one layout. Any other style, for example 2, gets the base layout.
     */
    public static int getOppoAutostartGuideLayout(int style) {
        switch (style) {
            case STYLE_4:
                return R.layout.activity_permission_open_oppo_autostart_guide_style4;
            case STYLE_5:
            case STYLE_6:
                return R.layout.activity_permission_open_oppo_autostart_guide_style5;
            default:
                return R.layout.activity_permission_open_oppo_autostart_guide;
        }
    }

    /**
     * Layout id for the open-guide screen. Styles 5 and 7 share the style-5 layout, and styles 6,
     * 8 and 9 fall to the base layout.
     */
    public static int getOpenGuideLayout(int style) {
        switch (style) {
            case STYLE_1:
                return R.layout.activity_permission_open_guide_style1;
            case STYLE_2:
                return R.layout.activity_permission_open_guide_style2;
            case STYLE_3:
                return R.layout.activity_permission_open_guide_style3;
            case STYLE_4:
                return R.layout.activity_permission_open_guide_style4;
            case STYLE_5:
            case STYLE_7:
                return R.layout.activity_permission_open_guide_style5;
            default:
                return R.layout.activity_permission_open_guide;
        }
    }
}

package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltaria.aiface.activity.BeautyUploadActivity;
import com.eltaria.aiface.activity.ChangeAgeUploadActivity;
import com.eltaria.aiface.activity.ChangeHairUploadActivity;
import com.eltaria.aiface.activity.FIxPictureUploadActivity;
import com.eltaria.aiface.activity.ChangeFaceSavePhotoActivity;
import com.eltaria.aiface.activity.FaceSwapActivity;
import com.eltaria.aiface.activity.FaceUploadActivity;
import com.eltaria.aiface.activity.SwapRecordActivity;
import com.eltaria.aiface.activity.SwapSuccessDetailActivity;
import com.eltaria.aiface.activity.FragmentContainerActivity;
import com.eltaria.aiface.guide.FaceNewUserDialog;
import com.eltaria.aiface.guide.FaceTemplateDialog;
import com.eltaria.aiface.fragment.BeautyFragment;
import com.eltaria.aiface.fragment.ChangeAgeFragment;
import com.eltaria.aiface.fragment.ChangeHairFragment;
import com.eltaria.aiface.fragment.FixPictureFragment;
import com.eltaria.aiface.fragment.IndexFragment;
import com.eltaria.aiface.fragment.TemplateCategoryFragment;

import java.util.Map;

public class ARouter$$Group$$aiface implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/aiface/IndexFragment", RouteMeta.build(RouteType.FRAGMENT, IndexFragment.class, "/aiface/IndexFragment", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/TemplateCategoryFragment", RouteMeta.build(RouteType.FRAGMENT, TemplateCategoryFragment.class, "/aiface/TemplateCategoryFragment", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/ChangeAgeFaceUploadActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeAgeUploadActivity.class, "/aiface/ChangeAgeFaceUploadActivity", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/ChangeHairUploadActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeHairUploadActivity.class, "/aiface/ChangeHairUploadActivity", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/BeautyUploadActivity", RouteMeta.build(RouteType.ACTIVITY, BeautyUploadActivity.class, "/aiface/BeautyUploadActivity", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/FIxPictureUploadActivity", RouteMeta.build(RouteType.ACTIVITY, FIxPictureUploadActivity.class, "/aiface/FIxPictureUploadActivity", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/FaceUploadActivity", RouteMeta.build(RouteType.ACTIVITY, FaceUploadActivity.class, "/aiface/FaceUploadActivity", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/FaceSwapActivity", RouteMeta.build(RouteType.ACTIVITY, FaceSwapActivity.class, "/aiface/FaceSwapActivity", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/SwapSuccessDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SwapSuccessDetailActivity.class, "/aiface/SwapSuccessDetailActivity", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/ChangeFaceSavePhotoActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeFaceSavePhotoActivity.class, "/aiface/ChangeFaceSavePhotoActivity", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/SwapRecordActivity", RouteMeta.build(RouteType.ACTIVITY, SwapRecordActivity.class, "/aiface/SwapRecordActivity", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/ChangeAgeFragment", RouteMeta.build(RouteType.FRAGMENT, ChangeAgeFragment.class, "/aiface/ChangeAgeFragment", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/BeautyFragment", RouteMeta.build(RouteType.FRAGMENT, BeautyFragment.class, "/aiface/BeautyFragment", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/ChangeHairFragment", RouteMeta.build(RouteType.FRAGMENT, ChangeHairFragment.class, "/aiface/ChangeHairFragment", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/FixPictureFragment", RouteMeta.build(RouteType.FRAGMENT, FixPictureFragment.class, "/aiface/FixPictureFragment", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/FragmentContainerActivity", RouteMeta.build(RouteType.ACTIVITY, FragmentContainerActivity.class, "/aiface/FragmentContainerActivity", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/FaceTemplateDialog", RouteMeta.build(RouteType.ACTIVITY, FaceTemplateDialog.class, "/aiface/FaceTemplateDialog", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/FaceNewUserDialog", RouteMeta.build(RouteType.ACTIVITY, FaceNewUserDialog.class, "/aiface/FaceNewUserDialog", "aiface", null, -1, -2147483648));
  }
}

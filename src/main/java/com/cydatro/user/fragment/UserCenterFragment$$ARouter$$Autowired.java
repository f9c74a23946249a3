/*
 * Copies the "is_cut" and "cut_image" route arguments from the target UserCenterFragment's Bundle
 * into its fields. It also looks up the router's SerializationService and keeps it in a field.
 */
package com.cydatro.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserCenterFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        UserCenterFragment substitute = (UserCenterFragment)target;
        // Bundle defaults apply to absent keys: false for is_cut, and null for cut_image.
        substitute.isCut = substitute.getArguments().getBoolean("is_cut");
        substitute.cutImage = substitute.getArguments().getString("cut_image");

    }
}

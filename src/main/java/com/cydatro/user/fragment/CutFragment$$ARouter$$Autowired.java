/*
 * When ARouter injects a CutFragment, this copies the "cut_image" string from the fragment's
 * argument bundle into its imagePath field, after first looking up ARouter's serialization
 * service.
 */
package com.cydatro.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CutFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CutFragment substitute = (CutFragment)target;
    substitute.imagePath = substitute.getArguments().getString("cut_image");
  }
}

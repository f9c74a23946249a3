/*
 * Copies the "store_info" string argument of a StoreContentFragment into its dataBean field when
 * ARouter injects it, and looks up ARouter's SerializationService beforehand.
 */
package com.cydatro.store.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreContentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreContentFragment substitute = (StoreContentFragment)target;
    substitute.dataBean = substitute.getArguments().getString("store_info");
  }
}

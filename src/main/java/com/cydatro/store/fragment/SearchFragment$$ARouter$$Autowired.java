/*
 * Fills SearchFragment's searchContent from the fragment's arguments under the key "search"
 * whenever inject is called. It first looks up ARouter's SerializationService. It then casts
 * target, so target must be a SearchFragment whose arguments Bundle is present.
 */
package com.cydatro.store.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchFragment substitute = (SearchFragment)target;
    substitute.searchContent = substitute.getArguments().getString("search");
  }
}

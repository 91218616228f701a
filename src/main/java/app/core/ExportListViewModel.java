package app.core;

import androidx.lifecycle.ViewModel;
import java.util.ArrayList;
import java.util.HashMap;

public final class ExportListViewModel extends ViewModel {
   /**
    * Fixed number of entries requested per page.
    */
   public final int pageSize = 20;
   public final MutableStateFlowImpl _items = new MutableStateFlowImpl(new ArrayList());
   public final MutableStateFlowImpl items;
   public final MutableStateFlowImpl _loading = new MutableStateFlowImpl(false);
   public final MutableStateFlowImpl loading;

   public ExportListViewModel() {
      MutableStateFlowImpl flow = this._items;
      this.items = flow;
      flow = this._loading;
      this.loading = flow;
   }

   public final void loadPage(int index) {
      Boolean loadingValue = true;
      MutableStateFlowImpl loadingFlow = this._loading;
      // Sets loading to true before the request; UiActionHandler receives the response for this
      // index.
      loadingFlow.updateState(null, loadingValue);
      HashMap params = new HashMap();
      params.put("type", "ALL");
      params.put("index", index);
      params.put("pageSize", pageSize);
      Class responseType = com.ab.main.base.vo.CloudExportItemVo.class;
      // Errors are shown as a toast; the response is parsed as CloudExportItemVo.
      ApiClient.postRequest("WS_CLOUD_QUERY_EXPORT_LIST", params, responseType, ToastType.TOAST, new UiActionHandler(this, index, 1));
   }
}

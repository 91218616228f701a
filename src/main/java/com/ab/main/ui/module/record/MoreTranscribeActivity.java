/*
 * Builds a screen that shows a two-column grid of transcription source cards. onCreate inflates
 * the layout, finds the toolbar and the list, and stores them in a binding. It then sets the
 * toolbar title, gives the list a grid layout, the lazily built adapter and spacing, and fills the
 * adapter with three fixed cards. If either required view is absent, it throws an exception that
 * names the missing view's resource.
 */
package com.ab.main.ui.module.record;

import app.core.BaseActivity;
import app.core.ChannelFlowProducer;
import app.core.DimenIds;
import app.core.DispatchTask4;
import app.core.DrawableIds;
import app.core.GridSpacingDecoration;
import app.core.Intrinsics;
import app.core.LayoutResIds;
import app.core.LazyKt;
import app.core.ListUtils3;
import app.core.PathUtils;
import app.core.StringIds;
import app.core.ToolbarBinding;
import app.core.TranscribeCardAdapter;
import app.core.TranscribeCardItem;
import app.core.ViewFinder;
import app.core.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Lazy;

public final class MoreTranscribeActivity extends BaseActivity {

   /**
    * The adapter is built on the first getValue(), which happens when it is attached to the list
    * in onCreate. The later getValue() returns that same instance, so the cards go to the adapter
    * the list shows.
    */
   public final Lazy adapter = LazyKt.lazy(new DispatchTask4(0, this));

   /**
    * Assigned in onCreate only after both the toolbar and the list are found. The toolbar binding
    * is read back as first and the list as second.
    */
   public ChannelFlowProducer binding;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Set only on the failure path: to the list id when the toolbar was found but the list was
      // not, and to the toolbar id when the toolbar itself is absent.
      int missingId;
      int toolbarId;
      int listId;
      super.onCreate(savedInstanceState);

      // Inflated without a parent. The root is cast to LinearLayout below, so the layout's root
      // element must be a LinearLayout or the cast fails.
      View viewInflate = getLayoutInflater().inflate(LayoutResIds.activity_more_transcribe, null, false);

      toolbarId = ViewIds.toolbarLayout;
      View viewFind = ViewFinder.find(viewInflate, toolbarId);
      if (viewFind != null) {
         ToolbarBinding binding = ToolbarBinding.bind(viewFind);

         listId = ViewIds.transcribeMenuRv;
         RecyclerView rv = (RecyclerView) ViewFinder.find(viewInflate, listId);

         if (rv != null) {
            this.binding = new ChannelFlowProducer((LinearLayout) viewInflate, binding, rv, 4);
            setContentView((LinearLayout) viewInflate);

            String title = PathUtils.getStringRes(
               StringIds.str_transcribe_grid_more,
               "getString(...)"
            );

            ChannelFlowProducer activityBinding =
               this.binding;

            // The binding was assigned just above, so this check passes on this path.
            if (activityBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ToolbarBinding toolbarBinding =
               (ToolbarBinding)
                  activityBinding.first;

            Intrinsics.checkNotNullExpressionValue(
               toolbarBinding,
               "toolbarLayout"
            );

            setupToolbar(
               this,
               title,
               toolbarBinding,
               false,
               12
            );

            activityBinding = this.binding;

            if (activityBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            RecyclerView recyclerView =
               (RecyclerView)
                  activityBinding.second;

            // Two spans per row, so the three cards below fill one full row and half of a second.
            recyclerView.setLayoutManager(
               new GridLayoutManager(this, 2)
            );

            recyclerView.setAdapter(
               (TranscribeCardAdapter) adapter.getValue()
            );

            // Keeps the list out of nested scrolling with any scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);

            // The decoration is added only when the list has none, so spacing does not stack if
            // this setup runs again on the same list.
            if (
               recyclerView.getItemDecorationCount() == 0
            ) {

               int spacing =
                  getResources().getDimensionPixelSize(
                     DimenIds.main_transcribe_card_spacing
                  );

               recyclerView.addItemDecoration(
                  new GridSpacingDecoration(
                     spacing,
                     1
                  )
               );
            }

            TranscribeCardAdapter cardAdapter = (TranscribeCardAdapter) adapter.getValue();
            // The order of these three cards is the order they appear in the grid. Each card takes
            // a leading int followed by title, icon and description resources.
            List list = ListUtils3.listOf(new TranscribeCardItem[]{
                  new TranscribeCardItem(
                     3,
                     StringIds.str_transcribe_grid_douyin,
                     DrawableIds.ic_transcribe_douyin,
                     StringIds.str_transcribe_grid_douyin_desc
                  ),
                  new TranscribeCardItem(
                     4,
                     StringIds.str_transcribe_grid_alipay,
                     DrawableIds.ic_transcribe_alipay,
                     StringIds.str_transcribe_grid_alipay_desc
                  ),
                  new TranscribeCardItem(
                     -1,
                     StringIds.str_transcribe_grid_cloud,
                     DrawableIds.ic_transcribe_cloud,
                     StringIds.str_transcribe_grid_cloud_desc
                  )
               });

            // The adapter's own backing list is changed in place. Clearing it first means repeated
            // fills replace the cards rather than append duplicates.
            ArrayList items = cardAdapter.items;
            items.clear();
            items.addAll((Collection) list);
            // A full refresh is needed because the whole contents were swapped without item-level
            // notifications.
            cardAdapter.notifyDataSetChanged();

            return;
         }

         missingId = listId;
      } else {
         missingId = toolbarId;
      }

      // Reached only when the toolbar or the list was missing. getResourceName turns missingId
      // into a readable resource name for the message.
      throw new NullPointerException(
         "Missing required view with ID: " +
            viewInflate.getResources().getResourceName(missingId)
      );
   }
}

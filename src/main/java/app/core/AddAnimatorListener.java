/*
 * Reacts to an item-add animation on a RecyclerAdapter holder. When the animation ends, it
 * detaches itself from the animator, reports the add as finished and removes the holder from
 * pendingAdditions, then calls dispatchIfDone. The mode field, fixed by which constructor runs,
 * picks between two variants. Mode 0 resets alpha to 1 when the animation ends. Mode 1 resets
 * alpha only on cancel.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AddAnimatorListener extends AnimatorListenerAdapter {
   public final androidx.recyclerview.widget.u640 holder;
   public final RecyclerAdapter adapter;
   public final View itemView;
   public final ViewPropertyAnimator animator;
   /**
    * 0 from the constructor that takes the animator before the view, 1 from the one that takes the
    * view first; every callback switches on it.
    */
   public final int mode;

   public AddAnimatorListener(RecyclerAdapter adapter, androidx.recyclerview.widget.u640 holder, ViewPropertyAnimator animator, View view) {
      super();
      this.mode = 0;
      this.adapter = adapter;
      this.holder = holder;
      this.animator = animator;
      this.itemView = view;
   }

   public AddAnimatorListener(RecyclerAdapter adapter, androidx.recyclerview.widget.u640 holder, View view, ViewPropertyAnimator animator) {
      super();
      this.mode = 1;
      this.adapter = adapter;
      this.holder = holder;
      this.itemView = view;
      this.animator = animator;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      switch (this.mode) {
         case 0: {
            super.onAnimationCancel(animator);
            break;
         }
         case 1: {
            // The framework still calls onAnimationEnd after a cancel, so in mode 1 a cancelled
            // add still gets its finish bookkeeping there, with alpha already restored here.
            this.itemView.setAlpha(1f);
            break;
         }
      }
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      switch (this.mode) {
         case 0: {
            // Clearing the listener stops this instance from receiving callbacks from later
            // animations that reuse the same ViewPropertyAnimator.
            this.animator.setListener(null);
            this.itemView.setAlpha(1f);
            this.adapter.dispatchAddFinished(this.holder);
            this.adapter.pendingAdditions.remove(this.holder);
            this.adapter.dispatchIfDone();
            break;
         }
         case 1: {
            this.animator.setListener(null);
            this.adapter.dispatchAddFinished(this.holder);
            this.adapter.pendingAdditions.remove(this.holder);
            this.adapter.dispatchIfDone();
            break;
         }
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      switch (this.mode) {
         case 0: {
            this.adapter.getClass();
            break;
         }
         case 1: {
            this.adapter.getClass();
            break;
         }
      }
   }
}

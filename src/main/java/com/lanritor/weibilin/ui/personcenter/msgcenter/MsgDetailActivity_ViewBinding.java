/*
 * Binds the message detail screen's header, title, status and content views from the layout into
 * MsgDetailActivity's fields, and sends clicks on both header areas to its onClick(View). The
 * constructor looks each view up as required and typed, and keeps the two clickable views so that
 * unbind can detach their listeners. unbind nulls every bound field, clears those listeners and
 * the target, and may run only once.
 */
package com.lanritor.weibilin.ui.personcenter.msgcenter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

   public class MsgDetailActivity_ViewBinding<T extends MsgDetailActivity> implements Unbinder {
      protected T target;

      private View headLeftView;
      private View headRightView;

      public MsgDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
         this.target = target;

         View view;
         // The quoted text names the field and method in the error raised when no view with this
         // id exists.
         view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
         target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
         headLeftView = view;
         // ButterKnife's debouncing listener ignores a repeat click until the first has been
         // handled, then passes the clicked view to the activity's shared onClick, which can tell
         // the two headers apart by that view.
         view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.onClick(p0);
            }
         });
         target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
         target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
         view = finder.findRequiredView(source, R.id.head_right, "field 'headRight' and method 'onClick'");
         target.headRight = finder.castView(view, R.id.head_right, "field 'headRight'", RelativeLayout.class);
         headRightView = view;
         view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.onClick(p0);
            }
         });
         target.btnJiazai = finder.findRequiredViewAsType(source, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
         target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
         target.tvMsgTitle = finder.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
         target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
         target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
      }

      @Override
      public void unbind() {
         T target = this.target;
         // A second unbind throws, because the first one set target to null.
         if (target == null) throw new IllegalStateException("Bindings already cleared.");

         target.headLeft = null;
         target.tvTitle = null;
         target.tvHeadRight = null;
         target.headRight = null;
         target.btnJiazai = null;
         target.rlyviNonetwork = null;
         target.tvMsgTitle = null;
         target.tvTime = null;
         target.tvContent = null;

         // The listeners are removed through the views kept by the constructor, because the
         // target's fields were already nulled above.
         headLeftView.setOnClickListener(null);
         headLeftView = null;

         headRightView.setOnClickListener(null);
         headRightView = null;

         this.target = null;
      }
   }

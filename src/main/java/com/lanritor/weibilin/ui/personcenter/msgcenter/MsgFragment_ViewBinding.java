/*
 * Wires MsgFragment's btnJiazai button, no-network panel, message list and pull-to-refresh view
 * from the layout into its fields, and sends button clicks to its no-argument onClick. Only the
 * button's view is kept, because it is the one view with a listener that unbind must clear. unbind
 * nulls the four fields and the target, and it throws if called a second time.
 */
package com.lanritor.weibilin.ui.personcenter.msgcenter;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;

   public class MsgFragment_ViewBinding<T extends MsgFragment> implements Unbinder {
      protected T target;

      private View btnJiazaiView;

      public MsgFragment_ViewBinding(final T target, Finder finder, Object source) {
         this.target = target;

         View view;
         view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'onClick'");
         target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
         btnJiazaiView = view;
         // The listener is debounced, so rapid repeat taps on the button start initData once
         // rather than several times.
         view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.onClick();
            }
         });
         target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
         target.lvMsg = finder.findRequiredViewAsType(source, R.id.lv_msg, "field 'lvMsg'", ListView.class);
         target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
      }

      @Override
      public void unbind() {
         T target = this.target;
         if (target == null) throw new IllegalStateException("Bindings already cleared.");

         target.btnJiazai = null;
         target.rlyviNonetwork = null;
         target.lvMsg = null;
         target.mPullRefreshView = null;

         btnJiazaiView.setOnClickListener(null);
         btnJiazaiView = null;

         this.target = null;
      }
   }

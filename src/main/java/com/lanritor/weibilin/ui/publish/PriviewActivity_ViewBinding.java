/*
 * Butter Knife binding that finds each annotated view of PriviewActivity in the layout, assigns it
 * to the matching field, and wires the three clickable views to the activity's onClick. The
 * constructor does every lookup, so every bound id must exist in the layout passed as source.
 * unbind clears all fields and listeners and may run only once: a second call finds target null
 * and throws IllegalStateException.
 */
package com.lanritor.weibilin.ui.publish;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.CircleImageView;
import com.lanritor.weibilin.customview.NoScrollGridView;

// Generated code from Butter Knife. Do not modify!
public class PriviewActivity_ViewBinding<T extends PriviewActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null on unbind, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners later.
   */
  private View view2131624037;

  private View view2131624121;

  private View view2131624122;

  public PriviewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131624037 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view on to
    // target.onClick, so a double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call to findRequiredViewAsType,
    // using the given class.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnJiazai = finder.findRequiredViewAsType(source, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    target.ivPreviewIcon = finder.findRequiredViewAsType(source, R.id.iv_preview_icon, "field 'ivPreviewIcon'", CircleImageView.class);
    target.tvPreviewName = finder.findRequiredViewAsType(source, R.id.tv_preview_name, "field 'tvPreviewName'", TextView.class);
    target.tvPreviewTime = finder.findRequiredViewAsType(source, R.id.tv_preview_time, "field 'tvPreviewTime'", TextView.class);
    target.tvPreviewTitle = finder.findRequiredViewAsType(source, R.id.tv_preview_title, "field 'tvPreviewTitle'", TextView.class);
    target.tvPreviewContent = finder.findRequiredViewAsType(source, R.id.tv_preview_content, "field 'tvPreviewContent'", TextView.class);
    target.gvPreviewImg = finder.findRequiredViewAsType(source, R.id.gv_preview_img, "field 'gvPreviewImg'", NoScrollGridView.class);
    // The "Go to PC" button uses the same click wiring as the back area, and the activity's switch
    // on the view id tells them apart.
    view = finder.findRequiredView(source, R.id.btn_goto_pc, "field 'btnGotoPc' and method 'onClick'");
    target.btnGotoPc = finder.castView(view, R.id.btn_goto_pc, "field 'btnGotoPc'", Button.class);
    view2131624121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure_publlish, "field 'btnSurePubllish' and method 'onClick'");
    target.btnSurePubllish = finder.castView(view, R.id.btn_sure_publlish, "field 'btnSurePubllish'", Button.class);
    view2131624122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewPager and layoutContent are bound in the same pass, even though they are declared
    // further down in the activity.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is cleared, so any later access from the activity must handle null views.
    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.ivPreviewIcon = null;
    target.tvPreviewName = null;
    target.tvPreviewTime = null;
    target.tvPreviewTitle = null;
    target.tvPreviewContent = null;
    target.gvPreviewImg = null;
    target.btnGotoPc = null;
    target.btnSurePubllish = null;
    target.viewPager = null;
    target.layoutContent = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable after unbinding.
    view2131624037.setOnClickListener(null);
    view2131624037 = null;
    view2131624121.setOnClickListener(null);
    view2131624121 = null;
    view2131624122.setOnClickListener(null);
    view2131624122 = null;

    this.target = null;
  }
}

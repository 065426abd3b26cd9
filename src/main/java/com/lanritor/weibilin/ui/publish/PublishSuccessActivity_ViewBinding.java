/*
 * Binds the header's back control, the title and the go-to-main button of PublishSuccessActivity
 * to its fields. Debounced clicks on the button go to onClick(), which takes no view argument.
 * unbind clears the three fields and the listener, and throws if it is called again.
 */
package com.lanritor.weibilin.ui.publish;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class PublishSuccessActivity_ViewBinding<T extends PublishSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.btnGoMain so the listener can still be removed after unbind nulls that
   * field.
   */
  private View btnGoMainView;

  public PublishSuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.headLeft = finder.findRequiredViewAsType(source, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The button is found once as a View so it can be both cast into its field and given the click
    // listener.
    View view = finder.findRequiredView(source, R.id.btn_go_main, "field 'btnGoMain' and method 'onClick'");
    target.btnGoMain = finder.castView(view, R.id.btn_go_main, "field 'btnGoMain'", Button.class);
    btnGoMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.btnGoMain = null;

    btnGoMainView.setOnClickListener(null);
    btnGoMainView = null;

    this.target = null;
  }
}

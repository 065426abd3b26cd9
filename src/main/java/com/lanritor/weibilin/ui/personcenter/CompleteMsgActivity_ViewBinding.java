/*
 * Binds the views of a CompleteMsgActivity to its fields by id. The constructor finds each
 * required view in source through the Finder, casts it to the field's type and stores it on
 * target. The seven clickable views also get a debounced click listener that calls target.onClick,
 * and each is kept in a private field so unbind can detach it. unbind must follow construction and
 * can run only once: it clears every field and listener, then nulls target, so a second call
 * throws IllegalStateException.
 */
package com.lanritor.weibilin.ui.personcenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.CircleImageView;

public class CompleteMsgActivity_ViewBinding<T extends CompleteMsgActivity> implements Unbinder {
  /**
   * Held from construction until unbind; a null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose for the other clickable views.
   */
  private View view2131624037;

  private View view2131624052;

  private View view2131624056;

  private View view2131624040;

  private View view2131624039;

  private View view2131624043;

  private View view2131624302;

  /**
   * source is what the Finder searches for views. Each description string names the field, and the
   * method where there is one, and is used in the error raised when an id cannot be found or cast.
   */
  public CompleteMsgActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are done separately, because the same View is
    // needed both for the field and for attaching the listener.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", LinearLayout.class);
    view2131624037 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled. Every clickable view forwards to the same target.onClick, which must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call, and nothing else keeps a
    // reference to them.
    target.etUserName = finder.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivAreaArrowDown = finder.findRequiredViewAsType(source, R.id.iv_area_arrow_down, "field 'ivAreaArrowDown'", ImageView.class);
    view = finder.findRequiredView(source, R.id.layout_select_area, "field 'layoutSelectArea' and method 'onClick'");
    target.layoutSelectArea = finder.castView(view, R.id.layout_select_area, "field 'layoutSelectArea'", LinearLayout.class);
    view2131624052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMotto = finder.findRequiredViewAsType(source, R.id.et_motto, "field 'etMotto'", EditText.class);
    target.rgSex = finder.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131624056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_icon, "field 'tvChangeIcon' and method 'onClick'");
    target.tvChangeIcon = finder.castView(view, R.id.tv_change_icon, "field 'tvChangeIcon'", TextView.class);
    view2131624040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine_icon, "field 'ivMineIcon' and method 'onClick'");
    target.ivMineIcon = finder.castView(view, R.id.iv_mine_icon, "field 'ivMineIcon'", CircleImageView.class);
    view2131624039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = finder.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.spCity = finder.findRequiredViewAsType(source, R.id.sp_city, "field 'spCity'", Spinner.class);
    view = finder.findRequiredView(source, R.id.layout_select_trade, "field 'layoutSelectTrade' and method 'onClick'");
    target.layoutSelectTrade = finder.castView(view, R.id.layout_select_trade, "field 'layoutSelectTrade'", RelativeLayout.class);
    view2131624043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutSelectTrade2 = finder.findRequiredViewAsType(source, R.id.layout_select_trade2, "field 'layoutSelectTrade2'", LinearLayout.class);
    target.tvTrade = finder.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'onClick'");
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    view2131624302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the id differ here; the binding follows the id, so renaming the layout id
    // means changing this line.
    target.netLayout = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'netLayout'", RelativeLayout.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the fields and the saved views are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target's fields drops its references to the views.
    target.headLeft = null;
    target.etUserName = null;
    target.tvAccount = null;
    target.etAddress = null;
    target.tvArea = null;
    target.ivAreaArrowDown = null;
    target.layoutSelectArea = null;
    target.etMotto = null;
    target.rgSex = null;
    target.btnSave = null;
    target.tvChangeIcon = null;
    target.ivMineIcon = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.spCity = null;
    target.layoutSelectTrade = null;
    target.layoutSelectTrade2 = null;
    target.tvTrade = null;
    target.btnJiazai = null;
    target.netLayout = null;
    target.layoutContent = null;

    // Each saved view is non-null once the constructor has finished, so the listener can be
    // removed before the field itself is cleared.
    view2131624037.setOnClickListener(null);
    view2131624037 = null;
    view2131624052.setOnClickListener(null);
    view2131624052 = null;
    view2131624056.setOnClickListener(null);
    view2131624056 = null;
    view2131624040.setOnClickListener(null);
    view2131624040 = null;
    view2131624039.setOnClickListener(null);
    view2131624039 = null;
    view2131624043.setOnClickListener(null);
    view2131624043 = null;
    view2131624302.setOnClickListener(null);
    view2131624302 = null;

    // Cleared last so the guard above catches any later call.
    this.target = null;
  }
}

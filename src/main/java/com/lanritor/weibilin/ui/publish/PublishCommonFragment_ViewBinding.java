/*
 * Attaches each view of the publish form layout to a field of a PublishCommonFragment and sends
 * clicks on the preview button and the start-date row to the fragment's onClick(View). The
 * constructor does every lookup against the given source, so the fragment's fields are usable once
 * it returns. unbind later clears those fields and both listeners, and it must run only once,
 * after the constructor has finished.
 */
package com.lanritor.weibilin.ui.publish;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.NoScrollGridView;

public class PublishCommonFragment_ViewBinding<T extends PublishCommonFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept apart from target.btnToPreview because unbind nulls the fragment's field first and still
   * needs this view to detach its listener; layoutStartDateView below follows the same rule.
   */
  private View btnToPreviewView;

  private View layoutStartDateView;

  /**
   * Each findRequired call looks the id up in source and throws, naming the quoted field, if the
   * view is absent or of another type. A layout missing any of these ids therefore stops binding
   * part way, with the fields assigned before it already set.
   */
  public PublishCommonFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTextNum = finder.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.gvUploadImg = finder.findRequiredViewAsType(source, R.id.gv_upload_img, "field 'gvUploadImg'", NoScrollGridView.class);
    target.etUrl = finder.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    target.etReward = finder.findRequiredViewAsType(source, R.id.et_reward, "field 'etReward'", EditText.class);
    target.etShareNum = finder.findRequiredViewAsType(source, R.id.et_share_num, "field 'etShareNum'", EditText.class);
    target.cbOff = finder.findRequiredViewAsType(source, R.id.cb_off, "field 'cbOff'", CheckBox.class);
    target.tvStartYear = finder.findRequiredViewAsType(source, R.id.tv_start_year, "field 'tvStartYear'", TextView.class);
    target.tvStartMonth = finder.findRequiredViewAsType(source, R.id.tv_start_month, "field 'tvStartMonth'", TextView.class);
    target.tvStartDay = finder.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tvStartDay'", TextView.class);
    target.tvToalMoney = finder.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvToalMoney'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The preview button is fetched as a plain View first so the same object can be cast into the
    // typed field and also keep its click listener; the description names both uses for the error
    // message.
    View view = finder.findRequiredView(source, R.id.btn_to_preview, "field 'btnToPreview' and method 'onClick'");
    target.btnToPreview = finder.castView(view, R.id.btn_to_preview, "field 'btnToPreview'", Button.class);
    btnToPreviewView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view to the one onClick method, so that method has to
        // tell the preview button and the start-date row apart from that view, for example by its
        // id.
        target.onClick(p0);
      }
    });
    // layoutDate is bound only as a field and has no listener, unlike layoutStartDate below.
    target.layoutDate = finder.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.layout_start_date, "field 'layoutStartDate' and method 'onClick'");
    target.layoutStartDate = finder.castView(view, R.id.layout_start_date, "field 'layoutStartDate'", LinearLayout.class);
    layoutStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // Seven checkbox and label pairs, numbered 1 to 7, are bound in matching order; changing the
    // number of date rows needs matching edits here and in unbind.
    target.cbDate1 = finder.findRequiredViewAsType(source, R.id.cb_date1, "field 'cbDate1'", CheckBox.class);
    target.tvDate1 = finder.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.cbDate2 = finder.findRequiredViewAsType(source, R.id.cb_date2, "field 'cbDate2'", CheckBox.class);
    target.tvDate2 = finder.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.cbDate3 = finder.findRequiredViewAsType(source, R.id.cb_date3, "field 'cbDate3'", CheckBox.class);
    target.tvDate3 = finder.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvDate3'", TextView.class);
    target.cbDate4 = finder.findRequiredViewAsType(source, R.id.cb_date4, "field 'cbDate4'", CheckBox.class);
    target.tvDate4 = finder.findRequiredViewAsType(source, R.id.tv_date4, "field 'tvDate4'", TextView.class);
    target.cbDate5 = finder.findRequiredViewAsType(source, R.id.cb_date5, "field 'cbDate5'", CheckBox.class);
    target.tvDate5 = finder.findRequiredViewAsType(source, R.id.tv_date5, "field 'tvDate5'", TextView.class);
    target.cbDate6 = finder.findRequiredViewAsType(source, R.id.cb_date6, "field 'cbDate6'", CheckBox.class);
    target.tvDate6 = finder.findRequiredViewAsType(source, R.id.tv_date6, "field 'tvDate6'", TextView.class);
    target.cbDate7 = finder.findRequiredViewAsType(source, R.id.cb_date7, "field 'cbDate7'", CheckBox.class);
    target.tvDate7 = finder.findRequiredViewAsType(source, R.id.tv_date7, "field 'tvDate7'", TextView.class);
    target.layoutDateSelect = finder.findRequiredViewAsType(source, R.id.layout_date_select, "field 'layoutDateSelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the fragment's references to its views, so the view tree can
    // be released while the fragment object itself lives on.
    target.etContent = null;
    target.tvTextNum = null;
    target.gvUploadImg = null;
    target.etUrl = null;
    target.etReward = null;
    target.etShareNum = null;
    target.cbOff = null;
    target.tvStartYear = null;
    target.tvStartMonth = null;
    target.tvStartDay = null;
    target.tvToalMoney = null;
    target.ivArrow = null;
    target.scrollView = null;
    target.btnToPreview = null;
    target.layoutDate = null;
    target.layoutStartDate = null;
    target.etTitle = null;
    target.cbDate1 = null;
    target.tvDate1 = null;
    target.cbDate2 = null;
    target.tvDate2 = null;
    target.cbDate3 = null;
    target.tvDate3 = null;
    target.cbDate4 = null;
    target.tvDate4 = null;
    target.cbDate5 = null;
    target.tvDate5 = null;
    target.cbDate6 = null;
    target.tvDate6 = null;
    target.cbDate7 = null;
    target.tvDate7 = null;
    target.layoutDateSelect = null;

    // The anonymous listeners capture target, so removing them breaks the reference from the views
    // back to the fragment.
    btnToPreviewView.setOnClickListener(null);
    btnToPreviewView = null;
    layoutStartDateView.setOnClickListener(null);
    layoutStartDateView = null;

    // Clearing target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}

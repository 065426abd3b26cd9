/*
 * Butter Knife view binding for PublishWeekFragment: the constructor finds each required view
 * under source, casts it, stores it in the fragment's fields, and routes clicks on the preview
 * button and the start-date row to the fragment's onClick. The binding keeps the target and those
 * two clickable views so that unbind can undo all of it. The constructor runs once after the
 * layout exists, and unbind may run only once after that.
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

public class PublishWeekFragment_ViewBinding<T extends PublishWeekFragment> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View btnToPreviewView;

  /**
   * Held for the same reason as btnToPreviewView.
   */
  private View layoutStartDateView;

  public PublishWeekFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTextNum = finder.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.gvUploadImg = finder.findRequiredViewAsType(source, R.id.gv_upload_img, "field 'gvUploadImg'", NoScrollGridView.class);
    target.etUrl = finder.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    target.etReward = finder.findRequiredViewAsType(source, R.id.et_reward, "field 'etReward'", EditText.class);
    target.etPersonNum = finder.findRequiredViewAsType(source, R.id.et_person_num, "field 'etPersonNum'", EditText.class);
    target.cbOff = finder.findRequiredViewAsType(source, R.id.cb_off, "field 'cbOff'", CheckBox.class);
    target.tvStartYear = finder.findRequiredViewAsType(source, R.id.tv_start_year, "field 'tvStartYear'", TextView.class);
    target.tvStartMonth = finder.findRequiredViewAsType(source, R.id.tv_start_month, "field 'tvStartMonth'", TextView.class);
    target.tvStartDay = finder.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tvStartDay'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Clickable views are first fetched as plain Views, so the same object can be cast into the
    // field, saved for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.btn_to_preview, "field 'btnToPreview' and method 'onClick'");
    target.btnToPreview = finder.castView(view, R.id.btn_to_preview, "field 'btnToPreview'", Button.class);
    btnToPreviewView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // then passes the view to the fragment's single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_start_date, "field 'layoutStartDate' and method 'onClick'");
    target.layoutStartDate = finder.castView(view, R.id.layout_start_date, "field 'layoutStartDate'", LinearLayout.class);
    layoutStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name tvToalMoney must match the fragment's field exactly, even though the id is
    // tv_total_money.
    target.tvToalMoney = finder.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvToalMoney'", TextView.class);
    target.layoutDate = finder.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to the views after its view is torn
    // down.
    target.etContent = null;
    target.tvTextNum = null;
    target.gvUploadImg = null;
    target.etUrl = null;
    target.etReward = null;
    target.etPersonNum = null;
    target.cbOff = null;
    target.tvStartYear = null;
    target.tvStartMonth = null;
    target.tvStartDay = null;
    target.ivArrow = null;
    target.scrollView = null;
    target.btnToPreview = null;
    target.layoutStartDate = null;
    target.tvToalMoney = null;
    target.layoutDate = null;
    target.etTitle = null;

    // Removing the listeners breaks the path from each view back to the fragment through the
    // anonymous listener that captured target.
    btnToPreviewView.setOnClickListener(null);
    btnToPreviewView = null;
    layoutStartDateView.setOnClickListener(null);
    layoutStartDateView = null;

    this.target = null;
  }
}

/*
 * Binds the weekly publish form of PublishWeekActivity. Text inputs, date labels, the image upload
 * grid and the layout containers go into the activity's fields. The start-date row, the preview
 * button and the header's back control all send debounced clicks to the single onClick(View).
 * unbind clears the eighteen fields and three listeners, and a second call throws.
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

public class PublishWeekActivity_ViewBinding<T extends PublishWeekActivity> implements Unbinder {
  protected T target;

  private View layoutStartDateView;

  private View btnToPreviewView;

  /**
   * The only reference to the back control, since the activity has no field for it; unbind uses it
   * to remove the listener.
   */
  private View headLeftView;

  /**
   * Views are looked up in the listed order, and a missing or mistyped id throws at once with the
   * quoted description, so fields before the failing one are already set.
   */
  public PublishWeekActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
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
    // The start-date row needs both a field and a listener, so it is found once as a View and then
    // cast. The local variable view is reused for each lookup of this kind.
    View view = finder.findRequiredView(source, R.id.layout_start_date, "field 'layoutStartDate' and method 'onClick'");
    target.layoutStartDate = finder.castView(view, R.id.layout_start_date, "field 'layoutStartDate'", LinearLayout.class);
    layoutStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick(View) with the clicked view, so onClick has to
        // branch on that view, for example its id, to tell the date row, preview button and back
        // control apart.
        target.onClick(p0);
      }
    });
    target.layoutDate = finder.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = finder.findRequiredView(source, R.id.btn_to_preview, "field 'btnToPreview' and method 'onClick'");
    target.btnToPreview = finder.castView(view, R.id.btn_to_preview, "field 'btnToPreview'", Button.class);
    btnToPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description mentions only the method because head_left is not cast into any field; a
    // missing head_left still makes binding fail.
    view = finder.findRequiredView(source, R.id.head_left, "method 'onClick'");
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields before detaching listeners is harmless, because the listener views are
    // held in this binding's own fields.
    target.tvTitle = null;
    target.etTitle = null;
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
    target.layoutStartDate = null;
    target.layoutDate = null;
    target.tvTotalMoney = null;
    target.ivArrow = null;
    target.scrollView = null;
    target.btnToPreview = null;

    // Removing each listener breaks the reference the captured target gives the views back to the
    // activity.
    layoutStartDateView.setOnClickListener(null);
    layoutStartDateView = null;
    btnToPreviewView.setOnClickListener(null);
    btnToPreviewView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}

/*
 * Binds the collection-info form: six EditText fields for name, phone, type, number, gender and
 * age, plus an action text view and two selector rows. The action view calls register, and the
 * gender and type rows call selectGender and selectType. Each of these three is kept both on the
 * activity and in this binding. unbind nulls all nine activity fields and removes the three
 * listeners before the base class releases its own bindings.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class CollectionInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CollectionInfoActivity target;

  private View actionView;
  private View selectGenderView;
  private View selectTypeView;

  @UiThread
  public CollectionInfoActivity_ViewBinding(CollectionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionInfoActivity_ViewBinding(final CollectionInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails fast with an exception if the id is missing or the view is not an
    // EditText.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", EditText.class);
    target.telView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'telView'", EditText.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'typeView'", EditText.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.num_view, "field 'numView'", EditText.class);
    target.genderView = Utils.findRequiredViewAsType(source, R.id.gender_view, "field 'genderView'", EditText.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.age_view, "field 'ageView'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_view, "field 'actionView' and method 'register'");
    // castView confirms that the found view is a TextView before storing it; the listener is
    // attached to the same instance.
    target.actionView = Utils.castView(view, R.id.action_view, "field 'actionView'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_gender, "field 'selectGender' and method 'selectGender'");
    // The field and the method share the name selectGender, which Java allows because fields and
    // methods live in separate namespaces.
    target.selectGender = view;
    selectGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_type, "field 'selectType' and method 'selectType'");
    // Uses the same field-and-method name pairing as selectGender, stored uncast as a View.
    target.selectType = view;
    selectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType();
      }
    });
  }

  @Override
  public void unbind() {
    CollectionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.telView = null;
    target.typeView = null;
    target.numView = null;
    target.genderView = null;
    target.ageView = null;
    target.actionView = null;
    target.selectGender = null;
    target.selectType = null;

    // Listeners come off after the activity fields are nulled; this order works because the
    // private fields still hold the views.
    actionView.setOnClickListener(null);
    actionView = null;
    selectGenderView.setOnClickListener(null);
    selectGenderView = null;
    selectTypeView.setOnClickListener(null);
    selectTypeView = null;

    super.unbind();
  }
}

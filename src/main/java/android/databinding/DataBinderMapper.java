/*
 * Maps data-binding layouts to their generated binding classes for five view-holder layouts.
 * getLayoutId turns a layout tag string into a layout resource id, getDataBinder turns that id
 * plus a view into a binding, and convertBrIdToString turns a binding-variable id into its name
 * through a fixed table.
 */
package android.databinding;

import android.view.View;

import com.minefen.innersect.R;
import com.minefen.innersect.databinding.ViewholderCountryCodeBinding;
import com.minefen.innersect.databinding.ViewholderDialcodeBinding;
import com.minefen.innersect.databinding.ViewholderLotteryBinding;
import com.minefen.innersect.databinding.ViewholderProvinceCodeBinding;
import com.minefen.innersect.databinding.ViewholderRefundHistoryBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 18;
  public DataBinderMapper() {
  }
  /**
   * Each known layout id binds the view through its own binding class. Any other id returns null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case R.layout.viewholder_country_code:
        return ViewholderCountryCodeBinding.bind(view, bindingComponent);
      case R.layout.viewholder_dialcode:
        return ViewholderDialcodeBinding.bind(view, bindingComponent);
      case R.layout.viewholder_lottery:
        return ViewholderLotteryBinding.bind(view, bindingComponent);
      case R.layout.viewholder_province_code:
        return ViewholderProvinceCodeBinding.bind(view, bindingComponent);
      case R.layout.viewholder_refund_history:
        return ViewholderRefundHistoryBinding.bind(view, bindingComponent);
    }
    return null;
  }
  /**
   * With no cases in the switch, every layout id returns null for a multi-view root.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    switch(layoutId) {
    }
    return null;
  }
  /**
   * Returns 0 for a null or unknown tag. The switch on the tag's hashCode narrows the choice, and
   * the equals check confirms it, because different strings can share a hash.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      case -347205689: {
        if(tag.equals("layout/viewholder_refund_history_0")) {
          return R.layout.viewholder_refund_history;
        }
        break;
      }
      case 806593008: {
        if(tag.equals("layout/viewholder_country_code_0")) {
          return R.layout.viewholder_country_code;
        }
        break;
      }
      case 1099761828: {
        if(tag.equals("layout/viewholder_province_code_0")) {
          return R.layout.viewholder_province_code;
        }
        break;
      }
      case 1648606289: {
        if(tag.equals("layout/viewholder_lottery_0")) {
          return R.layout.viewholder_lottery;
        }
        break;
      }
      case 1774720279: {
        if(tag.equals("layout/viewholder_dialcode_0")) {
          return R.layout.viewholder_dialcode;
        }
        break;
      }
    }
    return 0;
  }
  /**
   * Indexes the fixed name table, so id 1 gives "data" and id 0 gives "_all". A negative id or one
   * past the end gives null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
        "_all",
        "data"};
  }
}

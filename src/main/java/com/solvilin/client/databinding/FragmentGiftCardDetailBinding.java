/*
 * Binds the fragment_gift_card_detail layout: a RelativeLayout root holding a NestedScrollView,
 * value and amount inputs, sender inputs, three groups of fields, and a continue Button. The three
 * groups are the addRecipient, scheduleEmailDeliveryDate and personalMessage fields. Each group
 * starts with the same run of types (RelativeLayout, two TextViews, ImageView, LinearLayout)
 * followed by its inputs, divider Views and error TextViews, so callers can show, hide or fill
 * each part on its own. bind resolves all forty-four views in a fixed order and builds the object
 * only when every one is found; the first missing id aborts with a NullPointerException naming it.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

/**
 * Implements ViewBinding; getRoot exposes the RelativeLayout root, and forty-four public final
 * fields expose the rest, all non-null once the private constructor has run.
 */
public final class FragmentGiftCardDetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; every other field was found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed as NestedScrollView, so its scrolling methods such as scrollTo or smoothScrollTo can
   * be called without a cast.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout expendBoxLayout;

  /**
   * The value input is exposed both as its TextInputLayout and its inner TextInputEditText; hints
   * and errors belong on the layout, and text on the edit field.
   */
  @NonNull
  public final TextInputLayout valueTextInputLayout;

  @NonNull
  public final TextInputEditText valueTextInputEditText;

  /**
   * Amount is another layout and edit-field pair; it is looked up independently of value, so
   * either can be missing on its own and is reported by its own id.
   */
  @NonNull
  public final TextInputLayout amountTextInputLayout;

  @NonNull
  public final TextInputEditText amountTextInputEditText;

  /**
   * No TextInputLayout is held for the sender fields; the sender email instead has its own line
   * View and error TextView fields below it.
   */
  @NonNull
  public final TextInputEditText senderNameTextInputEditText;

  @NonNull
  public final TextInputEditText senderEmailTextInputEditText;

  /**
   * Typed only as View, so only the generic View API is available; the same holds for the other
   * line fields.
   */
  @NonNull
  public final View senderEmailLine;

  /**
   * A plain TextView, so any message in it is set by the caller directly; nothing in this class
   * sets text or visibility.
   */
  @NonNull
  public final TextView senderEmailErrorTextview;

  /**
   * First of the addRecipient fields; the group begins with a RelativeLayout, two TextViews, an
   * ImageView and a LinearLayout, the same run of types that opens the other two groups.
   */
  @NonNull
  public final RelativeLayout addRecipientArrowLayout;

  @NonNull
  public final TextView addRecipientText;

  @NonNull
  public final TextView addRecipientOptionalText;

  @NonNull
  public final ImageView addRecipientArrow;

  /**
   * Ends the addRecipient leading fields; the name and email inputs that follow each come as a
   * TextInputLayout, an EditText, a line View and an error TextView.
   */
  @NonNull
  public final LinearLayout addRecipientInfoExpendLayout;

  @NonNull
  public final TextInputLayout addRecipientInfoExpendRecipientNameTextInputLayout;

  /**
   * Typed as EditText, unlike the TextInputEditText value, amount and sender fields; a
   * TextInputEditText in the layout also satisfies this type, since it extends EditText.
   */
  @NonNull
  public final EditText addRecipientInfoExpendRecipientNameEditText;

  @NonNull
  public final View addRecipientNameLine;

  @NonNull
  public final TextView addRecipientNameErrorTextview;

  @NonNull
  public final TextInputLayout addRecipientInfoExpendRecipientEmailTextInputLayout;

  @NonNull
  public final EditText addRecipientInfoExpendRecipientEmailEditText;

  @NonNull
  public final View addRecipientEmailLine;

  @NonNull
  public final TextView addRecipientEmailErrorTextview;

  /**
   * Starts the scheduleEmailDeliveryDate fields, which share the leading types of the addRecipient
   * group but have a single input instead of two.
   */
  @NonNull
  public final RelativeLayout scheduleEmailDeliveryDateArrowLayout;

  @NonNull
  public final TextView scheduleEmailDeliveryDateText;

  @NonNull
  public final TextView scheduleEmailDeliveryDateOptionalText;

  @NonNull
  public final ImageView scheduleEmailDeliveryDateArrow;

  @NonNull
  public final LinearLayout scheduleEmailDeliveryDateExpendLayout;

  @NonNull
  public final TextInputLayout scheduleEmailDeliveryDateExpendTextInputLayout;

  @NonNull
  public final EditText scheduleEmailDeliveryDateExpendEditText;

  /**
   * An extra ImageView that appears in field order only within the delivery-date group, next to
   * its edit field.
   */
  @NonNull
  public final ImageView scheduleEmailDeliveryDateCalenderIcon;

  @NonNull
  public final View scheduleEmailDeliveryDateExpandLine;

  @NonNull
  public final TextView scheduleEmailDeliveryDateExpendErrorTextview;

  /**
   * Starts the personalMessage fields; its single input is followed by both an error TextView and
   * a count TextView.
   */
  @NonNull
  public final RelativeLayout personalMessageArrowLayout;

  @NonNull
  public final TextView addAPersonalMessageText;

  @NonNull
  public final TextView personalMessageOptionalText;

  @NonNull
  public final ImageView personalMessageArrow;

  @NonNull
  public final LinearLayout personalMessageExpandLayout;

  @NonNull
  public final TextInputLayout personalMessageExpandTextInputLayout;

  @NonNull
  public final EditText personalMessageExpandEditText;

  @NonNull
  public final View personalMessageLine;

  @NonNull
  public final TextView personalMessageExpandErrorTextview;

  /**
   * Has no counterpart in the other groups, and nothing here links it to
   * personalMessageExpandEditText, so any count shown in it is set by the caller.
   */
  @NonNull
  public final TextView personalMessageCount;

  /**
   * The last view bind looks up, so it is reached, and reported as missing, only when all
   * forty-three views before it exist.
   */
  @NonNull
  public final Button btContinueButton;

  /**
   * Private and purely assigning; bind is the only caller and passes the root followed by the
   * found views in declaration order.
   */
  private FragmentGiftCardDetailBinding(@NonNull RelativeLayout rootView, @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout expendBoxLayout, @NonNull TextInputLayout valueTextInputLayout, @NonNull TextInputEditText valueTextInputEditText, @NonNull TextInputLayout amountTextInputLayout, @NonNull TextInputEditText amountTextInputEditText, @NonNull TextInputEditText senderNameTextInputEditText, @NonNull TextInputEditText senderEmailTextInputEditText, @NonNull View senderEmailLine, @NonNull TextView senderEmailErrorTextview, @NonNull RelativeLayout addRecipientArrowLayout, @NonNull TextView addRecipientText, @NonNull TextView addRecipientOptionalText, @NonNull ImageView addRecipientArrow, @NonNull LinearLayout addRecipientInfoExpendLayout, @NonNull TextInputLayout addRecipientInfoExpendRecipientNameTextInputLayout, @NonNull EditText addRecipientInfoExpendRecipientNameEditText, @NonNull View addRecipientNameLine, @NonNull TextView addRecipientNameErrorTextview, @NonNull TextInputLayout addRecipientInfoExpendRecipientEmailTextInputLayout, @NonNull EditText addRecipientInfoExpendRecipientEmailEditText, @NonNull View addRecipientEmailLine, @NonNull TextView addRecipientEmailErrorTextview, @NonNull RelativeLayout scheduleEmailDeliveryDateArrowLayout, @NonNull TextView scheduleEmailDeliveryDateText, @NonNull TextView scheduleEmailDeliveryDateOptionalText, @NonNull ImageView scheduleEmailDeliveryDateArrow, @NonNull LinearLayout scheduleEmailDeliveryDateExpendLayout, @NonNull TextInputLayout scheduleEmailDeliveryDateExpendTextInputLayout, @NonNull EditText scheduleEmailDeliveryDateExpendEditText, @NonNull ImageView scheduleEmailDeliveryDateCalenderIcon, @NonNull View scheduleEmailDeliveryDateExpandLine, @NonNull TextView scheduleEmailDeliveryDateExpendErrorTextview, @NonNull RelativeLayout personalMessageArrowLayout, @NonNull TextView addAPersonalMessageText, @NonNull TextView personalMessageOptionalText, @NonNull ImageView personalMessageArrow, @NonNull LinearLayout personalMessageExpandLayout, @NonNull TextInputLayout personalMessageExpandTextInputLayout, @NonNull EditText personalMessageExpandEditText, @NonNull View personalMessageLine, @NonNull TextView personalMessageExpandErrorTextview, @NonNull TextView personalMessageCount, @NonNull Button btContinueButton) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.expendBoxLayout = expendBoxLayout;
    this.valueTextInputLayout = valueTextInputLayout;
    this.valueTextInputEditText = valueTextInputEditText;
    this.amountTextInputLayout = amountTextInputLayout;
    this.amountTextInputEditText = amountTextInputEditText;
    this.senderNameTextInputEditText = senderNameTextInputEditText;
    this.senderEmailTextInputEditText = senderEmailTextInputEditText;
    this.senderEmailLine = senderEmailLine;
    this.senderEmailErrorTextview = senderEmailErrorTextview;
    this.addRecipientArrowLayout = addRecipientArrowLayout;
    this.addRecipientText = addRecipientText;
    this.addRecipientOptionalText = addRecipientOptionalText;
    this.addRecipientArrow = addRecipientArrow;
    this.addRecipientInfoExpendLayout = addRecipientInfoExpendLayout;
    this.addRecipientInfoExpendRecipientNameTextInputLayout = addRecipientInfoExpendRecipientNameTextInputLayout;
    this.addRecipientInfoExpendRecipientNameEditText = addRecipientInfoExpendRecipientNameEditText;
    this.addRecipientNameLine = addRecipientNameLine;
    this.addRecipientNameErrorTextview = addRecipientNameErrorTextview;
    this.addRecipientInfoExpendRecipientEmailTextInputLayout = addRecipientInfoExpendRecipientEmailTextInputLayout;
    this.addRecipientInfoExpendRecipientEmailEditText = addRecipientInfoExpendRecipientEmailEditText;
    this.addRecipientEmailLine = addRecipientEmailLine;
    this.addRecipientEmailErrorTextview = addRecipientEmailErrorTextview;
    this.scheduleEmailDeliveryDateArrowLayout = scheduleEmailDeliveryDateArrowLayout;
    this.scheduleEmailDeliveryDateText = scheduleEmailDeliveryDateText;
    this.scheduleEmailDeliveryDateOptionalText = scheduleEmailDeliveryDateOptionalText;
    this.scheduleEmailDeliveryDateArrow = scheduleEmailDeliveryDateArrow;
    this.scheduleEmailDeliveryDateExpendLayout = scheduleEmailDeliveryDateExpendLayout;
    this.scheduleEmailDeliveryDateExpendTextInputLayout = scheduleEmailDeliveryDateExpendTextInputLayout;
    this.scheduleEmailDeliveryDateExpendEditText = scheduleEmailDeliveryDateExpendEditText;
    this.scheduleEmailDeliveryDateCalenderIcon = scheduleEmailDeliveryDateCalenderIcon;
    this.scheduleEmailDeliveryDateExpandLine = scheduleEmailDeliveryDateExpandLine;
    this.scheduleEmailDeliveryDateExpendErrorTextview = scheduleEmailDeliveryDateExpendErrorTextview;
    this.personalMessageArrowLayout = personalMessageArrowLayout;
    this.addAPersonalMessageText = addAPersonalMessageText;
    this.personalMessageOptionalText = personalMessageOptionalText;
    this.personalMessageArrow = personalMessageArrow;
    this.personalMessageExpandLayout = personalMessageExpandLayout;
    this.personalMessageExpandTextInputLayout = personalMessageExpandTextInputLayout;
    this.personalMessageExpandEditText = personalMessageExpandEditText;
    this.personalMessageLine = personalMessageLine;
    this.personalMessageExpandErrorTextview = personalMessageExpandErrorTextview;
    this.personalMessageCount = personalMessageCount;
    this.btContinueButton = btContinueButton;
  }

  /**
   * Returns the RelativeLayout root, the view to hand back as content when this layout is shown.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root layout params in the XML are not resolved, and the result
   * is attached nowhere.
   */
  @NonNull
  public static FragmentGiftCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it with no
   * check.
   */
  @NonNull
  public static FragmentGiftCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_gift_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a view is missing the root stays attached to
    // parent while the exception propagates.
    return bind(root);
  }

  /**
   * Expects a view already inflated from this layout; lookups run in a fixed order, and the first
   * one that returns null cancels the rest.
   */
  @NonNull
  public static FragmentGiftCardDetailBinding bind(@NonNull View rootView) {
    // Written before each lookup so that after a break it names the view that was not found.
    int id;
    // Labeled block: every null check breaks to the code after it, and only a complete pass
    // reaches the constructor call.
    missingId: {
      // Example: if nestedScrollView and expendBoxLayout are found but valueTextInputLayout is
      // null, id is R.id.valueTextInputLayout when the block exits, and that resource name appears
      // in the exception; later views are never looked up.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.expendBoxLayout;
      LinearLayout expendBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (expendBoxLayout == null) {
        break missingId;
      }

      id = R.id.valueTextInputLayout;
      TextInputLayout valueTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueTextInputLayout == null) {
        break missingId;
      }

      id = R.id.valueTextInputEditText;
      // The assignment casts the found view to TextInputEditText, so a plain EditText under this
      // id raises ClassCastException instead of the missing-view error.
      TextInputEditText valueTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueTextInputEditText == null) {
        break missingId;
      }

      id = R.id.amountTextInputLayout;
      TextInputLayout amountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.amountTextInputEditText;
      TextInputEditText amountTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountTextInputEditText == null) {
        break missingId;
      }

      id = R.id.senderNameTextInputEditText;
      TextInputEditText senderNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (senderNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.senderEmailTextInputEditText;
      TextInputEditText senderEmailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (senderEmailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.senderEmailLine;
      // Accepted as any View, so the layout may declare any widget for this id.
      View senderEmailLine = ViewBindings.findChildViewById(rootView, id);
      if (senderEmailLine == null) {
        break missingId;
      }

      id = R.id.senderEmailErrorTextview;
      TextView senderEmailErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (senderEmailErrorTextview == null) {
        break missingId;
      }

      id = R.id.addRecipientArrowLayout;
      RelativeLayout addRecipientArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientArrowLayout == null) {
        break missingId;
      }

      id = R.id.addRecipientText;
      TextView addRecipientText = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientText == null) {
        break missingId;
      }

      id = R.id.addRecipientOptionalText;
      TextView addRecipientOptionalText = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientOptionalText == null) {
        break missingId;
      }

      id = R.id.addRecipientArrow;
      ImageView addRecipientArrow = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientArrow == null) {
        break missingId;
      }

      id = R.id.addRecipientInfoExpendLayout;
      LinearLayout addRecipientInfoExpendLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientInfoExpendLayout == null) {
        break missingId;
      }

      id = R.id.addRecipientInfoExpendRecipientNameTextInputLayout;
      TextInputLayout addRecipientInfoExpendRecipientNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientInfoExpendRecipientNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.addRecipientInfoExpendRecipientNameEditText;
      // Only EditText is required here, so this lookup accepts more widget types than the sender
      // lookups typed as TextInputEditText.
      EditText addRecipientInfoExpendRecipientNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientInfoExpendRecipientNameEditText == null) {
        break missingId;
      }

      id = R.id.addRecipientNameLine;
      View addRecipientNameLine = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientNameLine == null) {
        break missingId;
      }

      id = R.id.addRecipientNameErrorTextview;
      TextView addRecipientNameErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientNameErrorTextview == null) {
        break missingId;
      }

      id = R.id.addRecipientInfoExpendRecipientEmailTextInputLayout;
      TextInputLayout addRecipientInfoExpendRecipientEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientInfoExpendRecipientEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.addRecipientInfoExpendRecipientEmailEditText;
      EditText addRecipientInfoExpendRecipientEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientInfoExpendRecipientEmailEditText == null) {
        break missingId;
      }

      id = R.id.addRecipientEmailLine;
      View addRecipientEmailLine = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientEmailLine == null) {
        break missingId;
      }

      id = R.id.addRecipientEmailErrorTextview;
      TextView addRecipientEmailErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientEmailErrorTextview == null) {
        break missingId;
      }

      id = R.id.scheduleEmailDeliveryDateArrowLayout;
      RelativeLayout scheduleEmailDeliveryDateArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEmailDeliveryDateArrowLayout == null) {
        break missingId;
      }

      id = R.id.scheduleEmailDeliveryDateText;
      TextView scheduleEmailDeliveryDateText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEmailDeliveryDateText == null) {
        break missingId;
      }

      id = R.id.scheduleEmailDeliveryDateOptionalText;
      TextView scheduleEmailDeliveryDateOptionalText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEmailDeliveryDateOptionalText == null) {
        break missingId;
      }

      id = R.id.scheduleEmailDeliveryDateArrow;
      ImageView scheduleEmailDeliveryDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEmailDeliveryDateArrow == null) {
        break missingId;
      }

      id = R.id.scheduleEmailDeliveryDateExpendLayout;
      LinearLayout scheduleEmailDeliveryDateExpendLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEmailDeliveryDateExpendLayout == null) {
        break missingId;
      }

      id = R.id.scheduleEmailDeliveryDateExpendTextInputLayout;
      TextInputLayout scheduleEmailDeliveryDateExpendTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEmailDeliveryDateExpendTextInputLayout == null) {
        break missingId;
      }

      id = R.id.scheduleEmailDeliveryDateExpendEditText;
      EditText scheduleEmailDeliveryDateExpendEditText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEmailDeliveryDateExpendEditText == null) {
        break missingId;
      }

      id = R.id.scheduleEmailDeliveryDateCalenderIcon;
      // Another ImageView lookup; a different view type under this id fails with
      // ClassCastException at this assignment.
      ImageView scheduleEmailDeliveryDateCalenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEmailDeliveryDateCalenderIcon == null) {
        break missingId;
      }

      id = R.id.scheduleEmailDeliveryDateExpandLine;
      View scheduleEmailDeliveryDateExpandLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEmailDeliveryDateExpandLine == null) {
        break missingId;
      }

      id = R.id.scheduleEmailDeliveryDateExpendErrorTextview;
      TextView scheduleEmailDeliveryDateExpendErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEmailDeliveryDateExpendErrorTextview == null) {
        break missingId;
      }

      id = R.id.personalMessageArrowLayout;
      RelativeLayout personalMessageArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageArrowLayout == null) {
        break missingId;
      }

      id = R.id.addAPersonalMessageText;
      TextView addAPersonalMessageText = ViewBindings.findChildViewById(rootView, id);
      if (addAPersonalMessageText == null) {
        break missingId;
      }

      id = R.id.personalMessageOptionalText;
      TextView personalMessageOptionalText = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageOptionalText == null) {
        break missingId;
      }

      id = R.id.personalMessageArrow;
      ImageView personalMessageArrow = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageArrow == null) {
        break missingId;
      }

      id = R.id.personalMessageExpandLayout;
      LinearLayout personalMessageExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageExpandLayout == null) {
        break missingId;
      }

      id = R.id.personalMessageExpandTextInputLayout;
      TextInputLayout personalMessageExpandTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageExpandTextInputLayout == null) {
        break missingId;
      }

      id = R.id.personalMessageExpandEditText;
      EditText personalMessageExpandEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageExpandEditText == null) {
        break missingId;
      }

      id = R.id.personalMessageLine;
      View personalMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageLine == null) {
        break missingId;
      }

      id = R.id.personalMessageExpandErrorTextview;
      TextView personalMessageExpandErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageExpandErrorTextview == null) {
        break missingId;
      }

      id = R.id.personalMessageCount;
      // Like the other TextView lookups, this succeeds for any TextView subclass declared under
      // the id.
      TextView personalMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageCount == null) {
        break missingId;
      }

      id = R.id.btContinueButton;
      // Final lookup: a missing button is reported only when the forty-three earlier lookups all
      // passed.
      Button btContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (btContinueButton == null) {
        break missingId;
      }

      // Reached only after all forty-four lookups succeeded; the cast requires the root itself to
      // be a RelativeLayout.
      return new FragmentGiftCardDetailBinding((RelativeLayout) rootView, nestedScrollView, expendBoxLayout, valueTextInputLayout, valueTextInputEditText, amountTextInputLayout, amountTextInputEditText, senderNameTextInputEditText, senderEmailTextInputEditText, senderEmailLine, senderEmailErrorTextview, addRecipientArrowLayout, addRecipientText, addRecipientOptionalText, addRecipientArrow, addRecipientInfoExpendLayout, addRecipientInfoExpendRecipientNameTextInputLayout, addRecipientInfoExpendRecipientNameEditText, addRecipientNameLine, addRecipientNameErrorTextview, addRecipientInfoExpendRecipientEmailTextInputLayout, addRecipientInfoExpendRecipientEmailEditText, addRecipientEmailLine, addRecipientEmailErrorTextview, scheduleEmailDeliveryDateArrowLayout, scheduleEmailDeliveryDateText, scheduleEmailDeliveryDateOptionalText, scheduleEmailDeliveryDateArrow, scheduleEmailDeliveryDateExpendLayout, scheduleEmailDeliveryDateExpendTextInputLayout, scheduleEmailDeliveryDateExpendEditText, scheduleEmailDeliveryDateCalenderIcon, scheduleEmailDeliveryDateExpandLine, scheduleEmailDeliveryDateExpendErrorTextview, personalMessageArrowLayout, addAPersonalMessageText, personalMessageOptionalText, personalMessageArrow, personalMessageExpandLayout, personalMessageExpandTextInputLayout, personalMessageExpandEditText, personalMessageLine, personalMessageExpandErrorTextview, personalMessageCount, btContinueButton);
    }
    // Turns the numeric id kept from the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every field of a returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

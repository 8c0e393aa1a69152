/*
 * Holds direct references to the widgets of a form layout as public final fields, so callers can
 * read and write the form without looking views up. The constructor takes every widget in a fixed
 * order and stores each one in its matching field. Because the fields are final, the set of views
 * stays fixed for the life of the binding. It registers no observable fields with ViewDataBinding.
 * It is abstract, so the pending-bindings and variable methods are left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEditFormBinding extends ViewDataBinding {
  public final EditText nameEdit;

  public final EditText phoneEdit;

  public final EditText emailEdit;

  public final EditText addressEdit;

  public final EditText cityEdit;

  public final EditText zipEdit;

  public final EditText noteEdit;

  public final EditText companyEdit;

  public final EditText firstNameEdit;

  public final EditText lastNameEdit;

  public final EditText titleEdit;

  public final EditText urlEdit;

  public final EditText codeEdit;

  public final EditText amountEdit;

  public final EditText passwordEdit;

  public final EditText confirmEdit;

  public final ScrollView formScroll;

  public final EditText contactEdit;

  public final EditText remarkEdit;

  public final EditText keywordEdit;

  public final EditText searchEdit;

  public final TextView submitText;

  public final TextView cancelText;

  public final TextView errorText;

  public final EditText pinEdit;

  public final EditText tokenEdit;

  /**
   * Arguments are matched by position, not by type. Twenty-two of them are EditText, so swapping
   * two EditText arguments still compiles but wires those fields to the wrong widgets. Each
   * argument is stored as given, with no null check.
   */
  public BaseEditFormBinding(DataBindingComponent bindingComponent, View root,
      EditText nameEdit, EditText phoneEdit, EditText emailEdit, EditText addressEdit,
      EditText cityEdit, EditText zipEdit, EditText noteEdit, EditText companyEdit,
      EditText firstNameEdit, EditText lastNameEdit, EditText titleEdit, EditText urlEdit,
      EditText codeEdit, EditText amountEdit, EditText passwordEdit, EditText confirmEdit,
      ScrollView formScroll, EditText contactEdit, EditText remarkEdit, EditText keywordEdit,
      EditText searchEdit, TextView submitText, TextView cancelText, TextView errorText,
      EditText pinEdit, EditText tokenEdit) {
    // The 0 is the count of observable local fields, so the base class has no fields to watch for
    // change callbacks.
    super(bindingComponent, root, 0);
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.emailEdit = emailEdit;
    this.addressEdit = addressEdit;
    this.cityEdit = cityEdit;
    this.zipEdit = zipEdit;
    this.noteEdit = noteEdit;
    this.companyEdit = companyEdit;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
    this.titleEdit = titleEdit;
    this.urlEdit = urlEdit;
    this.codeEdit = codeEdit;
    this.amountEdit = amountEdit;
    this.passwordEdit = passwordEdit;
    this.confirmEdit = confirmEdit;
    this.formScroll = formScroll;
    this.contactEdit = contactEdit;
    this.remarkEdit = remarkEdit;
    this.keywordEdit = keywordEdit;
    this.searchEdit = searchEdit;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.errorText = errorText;
    this.pinEdit = pinEdit;
    this.tokenEdit = tokenEdit;
  }
}

package ru.evvitra.pos.ui.check.confirm;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

/**
 * Binds the views of fragment_document_confirm; the fragment sets the button listeners itself.
 */
public class DocumentConfirmFragment_ViewBinding implements Unbinder {
  private DocumentConfirmFragment target;

  public DocumentConfirmFragment_ViewBinding(final DocumentConfirmFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonCancel = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel'");
    target.buttonAccept = Utils.findRequiredView(source, R.id.button_accept, "field 'buttonAccept'");
    target.commentField = Utils.findRequiredViewAsType(source, R.id.comment_field, "field 'commentField'", TextView.class);
    target.docTypeName = Utils.findRequiredViewAsType(source, R.id.doc_type_name, "field 'docTypeName'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.buttonCancel = null;
    target.buttonAccept = null;
    target.commentField = null;
    target.docTypeName = null;
    target.totalPrice = null;
  }
}

package ru.evvitra.pos.ui.crpt.documents;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class CrptDocumentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CrptDocumentsAdapter.ViewHolder target;

  public CrptDocumentsAdapter$ViewHolder_ViewBinding(CrptDocumentsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.document_type, "field 'type'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.document_product, "field 'product'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.document_date, "field 'date'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.document_state, "field 'state'", TextView.class);
  }

  @Override
  public void unbind() {
    CrptDocumentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.product = null;
    target.date = null;
    target.state = null;
  }
}

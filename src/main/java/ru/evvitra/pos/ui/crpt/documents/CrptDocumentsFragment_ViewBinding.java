package ru.evvitra.pos.ui.crpt.documents;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.evvitra.pos.R;

public class CrptDocumentsFragment_ViewBinding implements Unbinder {
  private CrptDocumentsFragment target;

  public CrptDocumentsFragment_ViewBinding(CrptDocumentsFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.listBound = Utils.findRequiredView(source, R.id.list_bound, "field 'listBound'");
    target.emptyStub = Utils.findRequiredView(source, R.id.empty_journal_list_stub, "field 'emptyStub'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.errorBound = Utils.findRequiredView(source, R.id.error_bound, "field 'errorBound'");
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    CrptDocumentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.listBound = null;
    target.emptyStub = null;
    target.toolbar = null;
    target.errorBound = null;
    target.errorMessage = null;
  }
}

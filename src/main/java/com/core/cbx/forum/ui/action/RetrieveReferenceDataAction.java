/*
 * Loads reference entries for a view grid and puts a placeholder "NONE" entry in front of them.
 * stopExecute acts as a guard: if nothing is selected in the grid's "moduleFilter" combobox, it
 * warns, sets an empty result and stops the action. Otherwise process takes the module from the
 * selected combobox entry and the query from the view's simple-search text. It passes both to the
 * retriever, then addNoneReference inserts the placeholder at index 0 before the list becomes the
 * action result.
 */
package com.core.cbx.forum.ui.action;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.NewDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.forum.reference.CbxReferenceDataRetriever;
import com.core.cbx.forum.reference.ReferenceDataRetriever;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.action.AbstractUIAction;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;
import com.core.cbx.view.entity.ViewDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.zkoss.zul.Combobox;

public class RetrieveReferenceDataAction extends AbstractUIAction {

	private static final String FORUM_NO_SELECT_REF = "lbl.message.forum.noSelectRef";
	private static final String MODULE_FILTER = "moduleFilter";
	private final ReferenceDataRetriever referenceDataRetriever = new CbxReferenceDataRetriever();

	@Override
	public void process(Map<String, Object> actContext) throws ActionException {
		List<DynamicEntity> result = null;
		String module = null;
		ViewGrid viewGrid = (ViewGrid) actContext.get("$target");
		ViewDefinition view = viewGrid.getView();
		String query = view.getViewSearching().getSimpleSearchField();
		Combobox combobox = (Combobox) viewGrid.getFellowIfAny(MODULE_FILTER);
		// A selection at index 0 leaves module null, so the retriever gets a null module.
		// stopExecute has already stopped the action when the index is negative.
		if (combobox.getSelectedIndex() > 0) {
			DynamicEntity entry = (DynamicEntity) combobox.getModel().getElementAt(combobox.getSelectedIndex());
			module = (String) entry.get("module");
		}
		result = this.referenceDataRetriever.retrieve(module, query);
		// 增加一个"None"对象，当其它多选1处理的对象不需要选择时用
		addNoneReference(result);
		setResult(result);
	}
	
	/**
	 * Creates an empty ForumReference document by dispatching NewDoc and fills it with placeholder
	 * values. It then inserts the document at position 0, so it is always the first choice. The
	 * list returned by the retriever is changed in place, so it must be non-null and modifiable.
	 */
	private void addNoneReference(List<DynamicEntity> result) {
		NewDoc actionContext = new NewDoc("ForumReference");
		try {
			ActionDispatcher.execute(actionContext);
			DynamicEntity ref = actionContext.getDoc();
			ref.put("referenceId", "NONE");
			ref.put("referenceVersion", 1);
			ref.put("referenceModule", "NONE");
			ref.put("referenceNo", "<NONE>");
			ref.put("referenceObject", "<NONE>");
			
			result.add(0, ref);
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
	}

	/**
	 * @return the referenceDataRetriever
	 */
	public ReferenceDataRetriever getReferenceDataRetriever() {
		return referenceDataRetriever;
	}

	@Override
	protected boolean stopExecute(Map<String, Object> actionContext) {
		ViewGrid viewGrid = (ViewGrid) actionContext.get("$target");
		Combobox combobox = (Combobox) viewGrid.getFellowIfAny(MODULE_FILTER);
		// Only a negative index stops the action; a selection at index 0 goes on to process.
		if (combobox.getSelectedIndex() < 0) {
			MessageUtil.warning(CbxUiUtils.getLabel(FORUM_NO_SELECT_REF));
			List<DynamicEntity> result = new ArrayList<DynamicEntity>();
			setResult(result);
			return true;
		}
		return false;
	}

}

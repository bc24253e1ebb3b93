package com.core.cbx.ui.zk.action;

import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

/**
 * Copies the rows selected in a grid of the form ("$target") into the form's document by data
 * inheritance (rule getInheritanceId; the rule appends the copies to the collection), then binds
 * the form again (postprocess).
 */
public abstract class CopyItemAction extends FormUIAction {

	protected CopyItemAction() {
	}

	@Override
	public void process(Map<String, Object> actionContext) throws ActionException {
		processByInheritance(actionContext);
	}

	/**
	 * Runs the copy; nothing is done, beyond a message, when no row is selected.
	 *
	 * @return the document with the copies, or null
	 */
	protected Object processByInheritance(Map<String, Object> actionContext) {
		GenericComposer composer = getComposer(actionContext);
		DynamicEntity doc = (DynamicEntity) composer.getDatasource();
		BaseGrid grid = (BaseGrid) actionContext.get("$target");
		Set<Object> records = grid == null ? null : grid.getSelectedRecords();
		if (CollectionUtils.isEmpty(records)) {
			MessageUtil.info(CbxUiUtils.getLabel("lbl.message.common.plsChooseRecords"));
			return null;
		}
		InheritanceTask task = new InheritanceTask(getInheritanceId(), null, doc, true);
		for (Object record : records) {
			task.addSrcEntity((DynamicEntity) record);
		}
		DataInheritance inheritance = new DataInheritance();
		inheritance.addInheritanceTask(task);
		try {
			ActionDispatcher.execute(inheritance);
		} catch (ActionException e) {
			throw new UIException("Copy Error", e);
		}
		DynamicEntity result = task.getResultEntity();
		if (result != null) {
			extraUpdateByContext(actionContext, result);
		}
		grid.clearCheckAll();
		return result;
	}

	/** Further changes on the document with the copies; this base runs processExtraUpdate. */
	protected void extraUpdateByContext(Map<String, Object> actionContext, DynamicEntity resultEntity) {
		processExtraUpdate(resultEntity);
	}

	/** Further changes on the document with the copies (e.g. lot numbers). */
	protected void processExtraUpdate(DynamicEntity resultEntity) {
	}

	/** Binds the form again, so the grid shows the copies. */
	@Override
	protected void postprocess(Map<String, Object> actionContext) {
		GenericComposer composer = getComposer(actionContext);
		if (composer != null) {
			composer.dataBinding();
		}
	}

	protected abstract String getInheritanceId();
}

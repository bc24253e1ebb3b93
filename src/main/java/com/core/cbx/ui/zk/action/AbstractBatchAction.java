package com.core.cbx.ui.zk.action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.BatchActionContext;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

/**
 * A search-view action on the selected documents: the view ("viewId") and the selected rows
 * ("selectedRecords", else the selection of the grid "$target") make the batch context
 * (buildBatchActionContext), which is dispatched after the user confirms (when needConfirm). Then
 * the success or the failure label is shown.
 */
public abstract class AbstractBatchAction<T extends BatchActionContext> extends AbstractUIAction {

	protected AbstractBatchAction() {
	}

	@Override
	protected void process(Map<String, Object> actionContext) throws ActionException {
		final List<DynamicEntity> selected = getSelectedDocs(actionContext);
		if (selected.isEmpty()) {
			MessageUtil.warning(CbxUiUtils.getLabel("lbl.message.common.batch.noSelectDoc"),
					CbxUiUtils.getLabel("lbl.popup.message.warnTitle"));
			return;
		}
		final String viewId = getViewId(actionContext);
		if (!needConfirm()) {
			runBatch(viewId, selected);
			return;
		}
		MessageUtil.confirm(CbxUiUtils.getLabel(getConfirmMessageContent()),
				CbxUiUtils.getLabel(getConfirmMessageTitle()), new Runnable() {
					public void run() {
						runBatch(viewId, selected);
					}
				});
	}

	/** Dispatches the batch and shows whether it went through for every document. */
	protected void runBatch(String viewId, List<DynamicEntity> selected) {
		T context = buildBatchActionContext(viewId, selected);
		boolean success;
		try {
			ActionDispatcher.execute(context);
			success = !isFailed(context);
		} catch (ActionException e) {
			logger.error("BATCH", "Batch action on " + viewId + " failed", e);
			success = false;
		}
		MessageUtil.info(CbxUiUtils.getLabel(success ? getSuccessBatchMessage() : getFailBatchMessage()));
	}

	/**
	 * Whether the batch reported a failure: a RETURN_CODE other than "0", a "failCount" above zero,
	 * or documents in "failList".
	 */
	protected boolean isFailed(T context) {
		String code = ObjectUtils.toString(context.getResultValue("RETURN_CODE"), null);
		Object failCount = context.getResultValue("failCount");
		Object failList = context.getResultValue("failList");
		return (StringUtils.isNotBlank(code) && !"0".equals(code))
				|| (failCount instanceof Number && ((Number) failCount).intValue() > 0)
				|| (failList instanceof Collection && !((Collection<?>) failList).isEmpty());
	}

	static String getViewId(Map<String, Object> actionContext) {
		Object viewId = actionContext.get("viewId");
		if (viewId == null && actionContext.get("$target") instanceof Component) {
			viewId = ((Component) actionContext.get("$target")).getId();
		}
		return viewId == null ? null : viewId.toString();
	}

	/** The selected documents: "selectedRecords", else the selection of the grid "$target". */
	@SuppressWarnings("unchecked")
	static List<DynamicEntity> getSelectedDocs(Map<String, Object> actionContext) {
		List<DynamicEntity> docs = new ArrayList<DynamicEntity>();
		Object records = actionContext.get("selectedRecords");
		if (records == null && actionContext.get("$target") instanceof BaseGrid) {
			records = ((BaseGrid) actionContext.get("$target")).getSelectedRecords();
		}
		if (records instanceof Collection) {
			for (Object record : (Collection<Object>) records) {
				if (record instanceof DynamicEntity) {
					docs.add((DynamicEntity) record);
				}
			}
		}
		return docs;
	}

	protected abstract T buildBatchActionContext(String viewId, List<DynamicEntity> selectedList);

	protected abstract String getSuccessBatchMessage();

	protected abstract String getFailBatchMessage();

	protected boolean needConfirm() {
		return false;
	}

	protected String getConfirmMessageTitle() {
		return "lbl.popup.message.confirmTitle";
	}

	protected String getConfirmMessageContent() {
		return "lbl.popup.message.confirmContent";
	}
}

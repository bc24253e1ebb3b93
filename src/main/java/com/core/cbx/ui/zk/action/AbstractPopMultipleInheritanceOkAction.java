package com.core.cbx.ui.zk.action;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.cul.PopupCustomWin;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.grid.ViewGrid;

import java.util.Collection;
import java.util.Map;

/**
 * OK action that inherits each selected popup row into a collection of the popup's datasource.
 */
abstract class AbstractPopMultipleInheritanceOkAction extends AbstractPopSelectedChecker implements UIAction {

	@SuppressWarnings({"unchecked"})
	public Object execute(Map<String, Object> actContext) {
		GenericComposer composer = (GenericComposer) actContext.get("$composer");
		GenericComposer parentComp = ((BasePopupComposer) composer)
				.getParentComposer();
		// Parent bindings are saved first, even when a check below stops the action.
		parentComp.getBinder().saveAll();

		// check record is selected
		PopupCustomWin popupWin = (PopupCustomWin) composer.getView();
		// With no selection, the checker has already shown a message.
		if (!super.checkRecordSelectedWhenClickOK(popupWin)) {
			return null;
		}
		// check Hierarchy is unique or not
		if (isNeedHierarchyUniqueCheck() && !isHierarchyUnique(actContext)) {
			return null;
		}

		try {
			// Update target entity
			ViewGrid searchGrid = (ViewGrid) popupWin.getFellowIfAny(getViewGridId());
			// If the view grid is missing, nothing is added and the popup stays open.
			if (searchGrid != null) {
				BaseGrid baseGrid = searchGrid.getSearchGrid();
				DynamicEntity doc = (DynamicEntity) composer.getDatasource();
				// get the target collection of the document
				Collection<DynamicEntity> existedRecordList = doc.getEntityCollection(collectionKey());
				// Entity will put in the collection when data in grid are selected
				for (Object data : baseGrid.getSelectedRecords()) {
					// Rows are inherited, added and passed to extraHandle in selection order. An
					// exception mid-loop leaves the rows added so far in the collection.
					DynamicEntity popupItem = (DynamicEntity) data;
					// Create the inherited entity
					DynamicEntity newEntity = processInheritance(popupItem);
					// Put the Entity in the collection
					existedRecordList.add(newEntity);
					// Extra handle for subclass
					extraHandle(doc, newEntity);
				}
				// refresh the parent form
				parentComp.dataBinding();
				// close popup
				popupWin.onClose();
			} 
		} catch (Exception e) {
			// Any exception, including one from extraHandle, is passed through UIExceptionHandler
			// and rethrown.
			throw UIExceptionHandler.getInstance().handle(e);
		}
		return null;
	}

	protected boolean isNeedHierarchyUniqueCheck() {
		return false;
	}
	
	/**
	 * Create a new entity inherited from the popup item
	 */
	protected abstract DynamicEntity processInheritance(DynamicEntity popupItem);

	/**
	 * Extra Handle
	 * @param doc
	 * @param newEntity
	 * @throws Exception
	 */
	protected void extraHandle(DynamicEntity doc, DynamicEntity newEntity)
			throws Exception {
	}

	/**
	 * Key of the target collection in the document
	 */
	protected abstract String collectionKey();

}

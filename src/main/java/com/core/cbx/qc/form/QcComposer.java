/*
 * Quality-check form composer. After composition it listens for changes on the itemCheckList
 * selection box. On each change it saves the binder, drops the current qcCheckList lines, copies
 * the check-list lines of the chosen template through a data-inheritance run, appends them and
 * reloads the binder. It also maps the qcSelectItem selection box to the itemId field for
 * inheritance.
 */
package com.core.cbx.qc.form;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.base.form.OrderFormComposer;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIException;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;

public class QcComposer extends OrderFormComposer {
	private static final long serialVersionUID = 1L;

	@Override
	public void afterDataBinding() {
		
		super.afterDataBinding();

	}

	@Override
	public void initDataSource() {
		super.initDataSource();
	}

	@Override
	public void initDropdownStores() {
		super.initDropdownStores();
	}
	
	@Override
    public void doAfterCompose(Component comp) throws Exception {
    	super.doAfterCompose(comp);
    	
    	
    	Component itemCheckListBox =  comp.getFellowIfAny("itemCheckList");
    	// The instanceof test also skips the listener when the fellow is absent, since null is
    	// never an instance.
    	if (itemCheckListBox instanceof  Selectionbox) {
				itemCheckListBox.addEventListener("onChange", new EventListener < Event > () {
					public void onEvent(Event arg0) throws Exception {
						//save current data binding value before re-load
						binder.saveAll();
						DynamicEntity itemCheckListEntity = (DynamicEntity) arg0.getData();
						//replace the existing check list lines
						DynamicEntity qc = (DynamicEntity) getDatasource();
						Collection<DynamicEntity> qcItemCheckLists = BusinessUtil.getList(qc,"qcCheckList");
						Collection<DynamicEntity> qcItemCheckListsRemove = new ArrayList<>();
						for(DynamicEntity qcCheckList : qcItemCheckLists) {
							// Lines with an id are only flagged deleted and stay in the list;
							// id-less lines go into a second list and are removed after the loop,
							// which avoids changing the collection while iterating it.
							if(StringUtils.isNotEmpty(qcCheckList.getId())) {
								qcCheckList.setDeletedEntity();
							}
							else {
								qcItemCheckListsRemove.add(qcCheckList);
							}
						}
						if (CollectionUtils.isNotEmpty(qcItemCheckListsRemove)){
							qcItemCheckLists.removeAll(qcItemCheckListsRemove);
						}
						// A cleared selection with null data leaves only the deletions, and no
						// template lines are added.
						if (itemCheckListEntity != null) {
							DynamicEntity resultEntityQc = processByInheritance(itemCheckListEntity.getId());
							Collection<DynamicEntity> qcCheckLists = BusinessUtil.getList(resultEntityQc,"qcCheckList");
							if(CollectionUtils.isNotEmpty(qcCheckLists)) {
								qcItemCheckLists.addAll(qcCheckLists);
								// The merged collection is put back under qcCheckList only when
								// the template yielded lines.
								qc.put("qcCheckList", qcItemCheckLists);
							}
						}
						//re load all
						binder.loadAll();
					}
					
					private DynamicEntity processByInheritance(String tmplId) {
						DataInheritance inheritanceCtx = new DataInheritance();
						// The task copies from the QcChecklistTemplate with the selected id using
						// the QcSelectItemCheckListAction inheritance.
						InheritanceTask task = new InheritanceTask("QcSelectItemCheckListAction", tmplId, "QcChecklistTemplate", -1);
						inheritanceCtx.addInheritanceTask(task);
						
						try {
							ActionDispatcher.execute(inheritanceCtx);
						} catch (ActionException e) {
							// A dispatch failure surfaces as a UIException with the message Copy
							// Error.
							throw new UIException("Copy Error", e);
						}
						
						return task.getResultEntity();
					}
				});
    	}
	}
	
	@Override
	public List<SelectionFieldInheritanceInfo> getSelectionFieldInheritanceInfos() {
		List<SelectionFieldInheritanceInfo> infos = new ArrayList<SelectionFieldInheritanceInfo>();
		SelectionFieldInheritanceInfo vendorSelectionBox = new SelectionFieldInheritanceInfo("qcSelectItem", "itemId");
		
		infos.add(vendorSelectionBox);
		return infos;
	}
	

}

/*
 * Form composer for a customer invoice that controls changes to the custId field and keeps item
 * numbering in step after a row is deleted. After composition it stores the current customer under
 * cloneCustInvCustId as a backup. On each Selectionbox change it saves bindings, then accepts the
 * new customer or restores the backup, runs data inheritance from the kept customer into the
 * invoice, and reloads bindings. A second listener on the custInvItem grid refreshes itemNo data
 * and rebinds after a row deletion.
 */
package com.core.cbx.custinv.form;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.DataInheritance;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.inheritance.InheritanceTask;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.constants.CustInv;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.BaseFormComposer;
import com.core.cbx.ui.zk.cul.event.GridRowDelEvent;
import com.core.cbx.ui.zk.cul.grid.BaseGrid;
import com.core.cbx.ui.zk.cul.selection.Selectionbox;
import com.core.cbx.ui.zk.util.CbxUiUtils;
import com.core.cbx.ui.zk.util.MessageUtil;

import java.util.Collection;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;

public class CustInvComposer extends BaseFormComposer {

    private static final long serialVersionUID = 1L;

    /**
     * The logger is keyed on the CustInv constants class, not on this composer.
     */
    private final CNTLogger log = LogFactory.getLogger(CustInv.class);

    /*
     * (non-Javadoc)
     * 
     * @see com.core.cbx.ui.zk.composer.BaseFormComposer#afterDataBinding()
     */
    @Override
    public void afterDataBinding() {
        super.afterDataBinding();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.core.cbx.ui.zk.composer.BaseFormComposer#initDataSource()
     */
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
        // Both steps look up fellow components of comp, so they run after the base composition.
        processCustField(comp);
        registerEventListener(comp);
    }

    /**
     * 存储customerBox所选择的value,之前的值将会被覆盖
     * 
     * @param data
     */
    private void backUpCustFieldData(Object data) {
        // Only one backup exists: each call overwrites it, and a null customer is stored as null.
        datasource.put("cloneCustInvCustId", data);
    }

    /**
     * 处理‘custId’这个字段
     * 
     * @param comp
     */
    private void processCustField(Component comp) {
        Component customerBox = comp.getFellowIfAny("custId");
        // new Cloned entity when load 'composer' if the custId is null,then the
        // cloned entity is null
        backUpCustFieldData(datasource.get("custId"));

        if (customerBox instanceof Selectionbox) {
            customerBox.addEventListener("onChange", new EventListener<Event>() {
                @Override
                public void onEvent(Event event) throws Exception {
                    // Saving first pushes the UI values into datasource, so the checks and
                    // inheritance below see current data.
                    binder.saveAll();
                    DynamicEntity customer = (DynamicEntity) event.getData();
                    DynamicEntity custCloned = (DynamicEntity) datasource.get("cloneCustInvCustId");

                    // When the change is refused, custId is set back to the backup, undoing the
                    // selection that saveAll just wrote into datasource.
                    if (isDeleteableCustomer(custCloned)) {
                        log.debug("Customer Invoice Header -> Company Name can be updated.");
                        datasource.put("custId", customer);
                        backUpCustFieldData(customer);
                    } else {
                        log.debug("Customer Invoice Header -> Company Name cann't be updated.");
                        datasource.put("custId", custCloned);
                        backUpCustFieldData(custCloned);
                    }
                    // 执行继承
                    doInheritanceAfterSelectCustomer(event);
                    // loadAll runs after inheritance has replaced datasource, so the form shows
                    // the inherited values.
                    binder.loadAll();
                }

                /**
                 * 验证customerBox所选择的value是否满足更新条件
                 */
                private boolean isDeleteableCustomer(DynamicEntity customerCloned) {
                    // A null backup always allows the change. Deleted items, items without cpoId
                    // and cpoIds without custId are skipped, and an item is not checked if either
                    // custCode is null. The first remaining item whose cpoId customer has the same
                    // custCode as the backup, compared without regard to case, shows a warning and
                    // blocks the change; for example, backup C01 and an item customer c01 block
                    // it.
                    DynamicEntity custInv = (DynamicEntity) datasource;
                    if (customerCloned == null) {
                        log.debug("The cloned customer is null,Customer Invoice Header -> Company Name can be updated.");
                        return true;
                    }
                    Collection<DynamicEntity> custInvItemList = BusinessUtil.getList(custInv, "custInvItem");
                    for (DynamicEntity custInvItem : custInvItemList) {
                        if (custInvItem.isDeletedEntity()) {
                            log.debug("The deleted item dosen't need to check, Item id = " + custInvItem.getId());
                            continue;
                        }
                        DynamicEntity cpoEntity = (DynamicEntity) custInvItem.get("cpoId");
                        if (cpoEntity == null) {
                            log.debug("cpoId is null.Verified pass.");
                            continue;
                        }
                        DynamicEntity cpoCustId = (DynamicEntity) cpoEntity.get("custId");
                        if (cpoCustId == null) {
                            log.debug("cpoCustId is null.Verified pass.");
                            continue;
                        }
                        if ((customerCloned.get("custCode") != null) && (cpoCustId.get("custCode") != null)) {
                            String custCodeCloned = (String) customerCloned.get("custCode");
                            String custCode = (String) cpoCustId.get("custCode");
                            if (custCodeCloned.equalsIgnoreCase(custCode)) {
                                log.debug("Cann't pass verified :" + custCodeCloned + "!=" + custCode);
                                MessageUtil.warning(CbxUiUtils.getLabel("lbl.message.custInv.infoChangeCust"));
                                return false;
                            }
                        }
                    }
                    return true;
                }

                /**
                 * 当选择customer时用客户信息继承更新invoice头所对应的公司信息
                 * 
                 * @param event
                 */
                private void doInheritanceAfterSelectCustomer(Event event) {
                    // custId is read after the accept-or-restore step, so inheritance uses
                    // whichever customer was kept; a null customer skips inheritance entirely.
                    DynamicEntity custEntity = (DynamicEntity) datasource.get("custId");
                    DynamicEntity destEntity = (DynamicEntity) datasource;
                    if (custEntity == null) {
                        return;
                    }

                    // 继承客户信息
                    DataInheritance inheritanceCtx = new DataInheritance();
                    // The custInvAddCust task copies from the customer, identified by entity name,
                    // version and id, into the invoice itself as the destination.
                    InheritanceTask task = new InheritanceTask("custInvAddCust", null, destEntity, true);
                    task.setSrcEntityName(custEntity.getEntityName());
                    task.setSrcEntityVersion(custEntity.getEntityVersion());
                    task.addSrcEntityId(custEntity.getId());
                    inheritanceCtx.addInheritanceTask(task);
                    try {
                        ActionDispatcher.execute(inheritanceCtx);
                    } catch (ActionException e) {
                        // Dispatch failures are converted by the UI exception handler and
                        // rethrown, so binder.loadAll is not reached in that case.
                        throw UIExceptionHandler.getInstance().handle(e);
                    }
                    // The datasource reference is replaced by the task's result entity, so later
                    // reads, including the backup check on the next change, use the inherited
                    // entity.
                    datasource = task.getResultEntity();
                }
            });
        }
    }

    private void registerEventListener(Component component) {
        // This requires the form to contain a BaseGrid whose id is custInvItem.
        BaseGrid itemsGrid = (BaseGrid) component.getFellowIfAny("custInvItem");
        itemsGrid.addEventListener("onAfterDelRow", new EventListener<GridRowDelEvent>() {
            @Override
            public void onEvent(GridRowDelEvent evt) throws Exception {
                BaseGrid grid = (BaseGrid) evt.getGrid();
                // The composer is read from the grid's composer attribute rather than taken from
                // this instance. dataBinding follows refreshDDS for itemNo on custInvItem, so the
                // refreshed store is rebound.
                BaseFormComposer composer = (BaseFormComposer) grid.getAttribute("composer");
                composer.refreshDDS("itemNo", "custInvItem");
                composer.dataBinding();
            }
        });
    }
}

/*
 * Sets up the reference-retrieval popup. When the grid popupRetrieveReferenceGrid fires
 * onAfterInitialize, a module filter combobox is built from the user's access objects and placed
 * at the front of the grid's toolbar. After rendering, it selects the entry whose entity name
 * matches the current document. The docEntity and ForumReferenceComponent both come from the popup
 * arguments; the component is only stored and exposed through the getter.
 */
package com.core.cbx.ui.popup;

import com.core.cbx.action.ActionDispatcher;
import com.core.cbx.action.actionContext.RetrieveUserAccessObjects;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.forum.ui.ForumReferenceComponent;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.ui.exception.UIExceptionHandler;
import com.core.cbx.ui.zk.composer.BasePopupComposer;
import com.core.cbx.ui.zk.util.CbxUiUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Comboitem;
import org.zkoss.zul.ComboitemRenderer;
import org.zkoss.zul.ListModelList;

public class PopupRetrieveReferenceComposer extends BasePopupComposer {

	private static final long serialVersionUID = 1L;
	
	private static final CNTLogger LOGGER = LogFactory.getLogger(PopupRetrieveReferenceComposer.class);
	
	/**
	 * Taken from the popup argument "ForumReferenceComponent" and returned by
	 * getForumReferenceComponent; this class does not use it itself.
	 */
	private ForumReferenceComponent forumReferenceComponent;

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		
		final DynamicEntity docEntity = (DynamicEntity) arg.get("docEntity");
		forumReferenceComponent = (ForumReferenceComponent) arg.get("ForumReferenceComponent");
		
		// The page must declare a component with this id, because the listener is added to the
		// result without a null check.
		final Component viewGrid = comp.getFellowIfAny("popupRetrieveReferenceGrid");
		viewGrid.addEventListener("onAfterInitialize",new EventListener<Event>() {
			
			@Override
			public void onEvent(Event event) throws Exception {
				final Combobox combobox = new Combobox();
				combobox.setId("moduleFilter");
				// The label key is "lbl." followed by the module: module "item" looks up
				// "lbl.item". When the lookup is empty or still starts with "lbl.", it counts as a
				// missing label, so the item is hidden and a warning is logged rather than showing
				// a raw key.
				combobox.setItemRenderer(new ComboitemRenderer<DynamicEntity>() {

					@Override
					public void render(Comboitem item, DynamicEntity entity, int index) throws Exception {
						if(entity == null){
							return;
						}
						String module = entity.getString("module");
						String labelValue = CbxUiUtils.getLabel("lbl." + module);
						if(StringUtils.isEmpty(labelValue) || StringUtils.startsWith(labelValue, "lbl.")){
							LOGGER.warn("WARN in PopupRetrieveReferenceComposer.java", "Cann't find module label, module: [" + module + "], entity: [" + entity.getEntityName() + "]");
							item.setVisible(false);
						}else{
							item.setLabel(labelValue);
						}
					}
					
				});
				// The list is fetched once, and the same list backs both the model and the
				// selection loop, so index i in the loop is combobox item i.
				final List<DynamicEntity> userAccessObjects = retrieveUserAccessObjects();
				combobox.setModel(new ListModelList<DynamicEntity>(userAccessObjects));
				Component toolbar = viewGrid.getFellow("popupRetrieveReferenceGridToolBar");
				toolbar.insertBefore(combobox,toolbar.getFirstChild());
				// Selection waits for onAfterRender because the items exist only after rendering.
				// A null docEntity leaves nothing selected, and the first matching entity name
				// wins.
				combobox.addEventListener("onAfterRender", new EventListener<Event>() {
					@Override
					public void onEvent(Event evt) throws Exception {
						if(docEntity == null){
							return;
						}
						final String curEntity = docEntity.getEntityName();
						for(int i = 0; i < userAccessObjects.size(); i++){
							DynamicEntity item = userAccessObjects.get(i);
							if(StringUtils.equals(item.getEntityName(), curEntity)){
								combobox.setSelectedIndex(i);
								return;
							}
						}
					}
				});
			}
		});
	}
	
	/**
	 * Runs the RetrieveUserAccessObjects action and returns its "resultSet" value; an
	 * ActionException is passed to UIExceptionHandler and the result is thrown.
	 */
	private List<DynamicEntity> retrieveUserAccessObjects(){
		List<DynamicEntity> result = new ArrayList<DynamicEntity>();
		final RetrieveUserAccessObjects actionContext = new RetrieveUserAccessObjects();
		try { 
			ActionDispatcher.execute(actionContext);
			result = (List<DynamicEntity>) actionContext.getResultValue("resultSet");
			
		} catch (ActionException e) {
			throw UIExceptionHandler.getInstance().handle(e);
		}
		return result;
	}

	public ForumReferenceComponent getForumReferenceComponent() {
		return forumReferenceComponent;
	}
}

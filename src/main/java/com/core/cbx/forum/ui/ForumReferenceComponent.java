/*
 * Shows a list of reference entities and lets editable users add and remove them. Adding merges a
 * set into the shared model: a live NONE placeholder at the front is deleted first, and entries
 * whose referenceId matches an existing one are restored instead of duplicated. render then
 * rebuilds every visible item. A reference appears as a link that opens its document when
 * displayLink is on and its module is not NONE, and as plain text otherwise. The add button opens
 * a popup only after setComposer has wired it.
 */
package com.core.cbx.forum.ui;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.forum.ui.zk.composer.AbstractMessageComposer;
import com.core.cbx.ui.constants.IconConstants;
import com.core.cbx.ui.zk.action.OpenDocAction;
import com.core.cbx.ui.zk.action.OpenPopupWinAction;
import com.core.cbx.ui.zk.component.MainWin;
import com.core.cbx.ui.zk.composer.GenericComposer;
import com.core.cbx.ui.zk.util.CbxUiUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Components;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.A;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;
import org.zkoss.zul.Span;
import org.zkoss.zul.impl.XulElement;

public class ForumReferenceComponent extends AbstractListComponent {
	/**
	 * Placeholder value, compared case-sensitively against referenceId and case-insensitively
	 * against referenceModule.
	 */
	private static final String NONE_REFERENCE="NONE";
	private boolean displayLink;
	private XulElement addEl = null;
	private XulElement addWrapper = null;
	
	/**
	 * The add wrapper starts hidden and is appended to the root element; render makes it visible
	 * when the component is editable.
	 */
	public ForumReferenceComponent(XulElement rootEl) {
		super(rootEl);
		addWrapper = new Div();
		addWrapper.setVisible(false);
		addWrapper.setSclass("cbx-ref-act");
		addEl = new A(null,IconConstants.ICON_ADD);
		addEl.setParent(addWrapper);
		rootEl.appendChild(addWrapper);
	}
	
	/**
	 * 带过滤去重的添加方法。
	 */
	@Override
	public void add(Set<DynamicEntity> refs){
		// Only the first model entry is checked for the placeholder, and only when at least one
		// reference is being added.
		if(refs.size()>0  && model.size()>0){
			DynamicEntity ref = model.get(0);
			//移除NONE占位引用
			if(StringUtils.equals(ref.getString("referenceId"), NONE_REFERENCE) && !ref.isDeletedEntity()){
				delete(ref);
			}
		}
		for(DynamicEntity newRef : refs){
			boolean exist = false;
			// The inner list still holds deleted entries, so a reference removed earlier is found
			// here and revived instead of added twice.
			for(DynamicEntity ref : model.getInnerList()){
				if(!StringUtils.equals(newRef.getString("referenceId"), ref.getString("referenceId"))){
					continue;
				}
				exist=true;
				if(ref.isDeletedEntity()){
					ref.setUnDeleted();	
				}
				break;
			}
			if(!exist){
				model.add(newRef);
			}
		}
		render();
	}
	
	@Override
	public void render(){
		if(this.model ==null){
			return;
		}
		// The container is cleared first, so render can be called repeatedly without duplicating
		// items.
		Components.removeAllChildren(this.containerEl);
		if(this.editable){
			this.addWrapper.setVisible(true);
		}
		if(this.editable && model.size()>0){
			this.clearWrapper.setVisible(true);
		}else{
			this.clearWrapper.setVisible(false);			
		}
		
		for(int i=0; i < model.size(); i++){
			final DynamicEntity ref= model.get(i);
			// Deleted entries stay in the model but are not shown.
			if(ref.isDeletedEntity()){
				continue;
			}
			String label = StringUtils.defaultIfBlank(ref.getString("referenceNo"),"EMPTY");
			final Div item = new Div();
			// The comma position comes from the raw model index, so every entry except the model's
			// last gets one, deleted entries included.
			if(model.size()>1 && i<model.size() -1){
				label = label + ",";
			}
			item.setSclass("cbx-ref-item");
			String moduleId = ref.getString("referenceModule");
			if(displayLink && !StringUtils.equalsIgnoreCase(moduleId, NONE_REFERENCE)){
				A refEl = new A(label);
				refEl.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
					public void onEvent(Event event) throws Exception {
						Map<String,Object> actContext = new HashMap<String,Object>();
						actContext.put("moduleId", ref.getString("referenceModule"));
						actContext.put("docId", ref.getString("referenceId"));
						actContext.put("docVersion", ref.getString("referenceVersion"));
						
						// Opens the referenced document at its stored version through the main
						// window's OpenDocAction.
						MainWin.getCurrent().doUiAction(OpenDocAction.class.getSimpleName(), null, actContext);
					}
				});
				refEl.setTooltiptext(CbxUiUtils.getLabel("lbl."+moduleId));
				item.appendChild(refEl);
			}else{
				Label refEl = new Label(label);
				item.appendChild(refEl);
			}
			if(editable){
				Span del = new Span();
				del.setSclass("cbx-ref-item-del");
				item.appendChild(del);
				del.addEventListener(Events.ON_CLICK,new EventListener<Event>() {
					public void onEvent(Event event) {
						// Removes the reference from the model and detaches its item straight
						// away, without a full re-render.
						ForumReferenceComponent.this.delete(ref);
						item.detach();
					}
				});
			}
			this.containerEl.appendChild(item);
		}
		
		
	}
	
	/**
	 * 为添加按钮绑定打开引用选择弹窗的事件。
	 */
	public void setComposer(final GenericComposer composer){
		if(addEl != null){
			addEl.addEventListener(Events.ON_CLICK, new EventListener<Event>() {
				public void onEvent(Event event) throws Exception {
					Map<String,Object> actContext = new HashMap<String,Object>();
					actContext.put("$composer", composer);
					actContext.put("ForumReferenceComponent", ForumReferenceComponent.this);
					// docEntity is added only for message composers; the popup also receives this
					// component under the key ForumReferenceComponent.
					if(composer instanceof AbstractMessageComposer){
						actContext.put("docEntity", ((AbstractMessageComposer)composer).getDocEntity());
					}
					actContext.put("winId", "popupRetrieveReference");
					MainWin.getCurrent().doUiAction(OpenPopupWinAction.class.getSimpleName(), null, actContext);
				}
			});
		}
	}

	public boolean isDisplayLink(){
		return displayLink;
	}

	public void setDisplayLink(boolean displayLink) {
		this.displayLink = displayLink;
	}
}

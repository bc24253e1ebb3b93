package com.core.cbx.inheritance.transform;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.inheritance.entity.DataMappingContainer;
import com.core.cbx.security.user.CntUser;

/**
 * A customised data-mapping step of an inheritance rule. For each run the engine creates the
 * processor, calls setContainer, setUser and setRuleContent (the processor's text in the rule,
 * a String, often in Properties form, read by the processors that override it), then
 * processTransform once per source entity after that source's fields were copied, and last
 * processUpdate on the destination.
 */
public abstract class AbstractDMRProcessor {

	private DataMappingContainer container;
	private CntUser user;

	protected AbstractDMRProcessor() {
		super();
	}

	public DataMappingContainer getContainer() {
		return container;
	}

	public void setContainer(DataMappingContainer container) {
		this.container = container;
	}

	public void setUser(CntUser user) {
		this.user = user;
	}

	protected CntUser getUser() {
		return user;
	}

	public void setRuleContent(Object ruleContent) {
	}

	/**
	 * Called after the fields of one source were copied into the destination.
	 *
	 * @param seo the source entity
	 * @param deo the destination entity
	 * @return the destination to go on with, or null to keep deo
	 * @throws Exception on failure
	 */
	public DynamicEntity processTransform(DynamicEntity seo, DynamicEntity deo) throws Exception {
		return deo;
	}

	/**
	 * Called once on the destination after all sources were copied.
	 *
	 * @param entity the destination entity
	 * @throws Exception on failure
	 */
	public abstract void processUpdate(DynamicEntity entity) throws Exception;
}

/*
 * Fills a vendor quotation's contact fields from the selected vendor. The vendor is reloaded in
 * full and its contacts are scanned. Any contact with a contact type whose ref name equals
 * "Default for Quote", ignoring case, supplies the contact name, email and telephone number. A
 * missing quotation, vendor or contact list leaves the quotation unchanged.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;
import com.core.cbx.security.user.CntUser;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

public class VqSelectVendorPostProcessor extends AbstractDMRProcessor{
	private static final String	defaultForQuote = "Default for Quote";

	public void processUpdate(DynamicEntity vqEntity) throws Exception {
		setUpVqConcactInfo(vqEntity);	
	}
	
	@SuppressWarnings("unchecked")
	private void setUpVqConcactInfo(DynamicEntity vqEntity) throws Exception{
		if (vqEntity == null){
			return;
		}
		DynamicEntity vendor = vqEntity.getEntity("vendorId");
		if (vendor != null){
			try{
				vendor = DynamicEntityModel.getFullEntity("Vendor", vendor.getId());
			}catch (DataException e){
				// A failed vendor load is rethrown as ActionException "000001" with the vendor id
				// in the message.
				throw new ActionException("000001", "Failed to get the vendor Entity, the id is "+vendor.getId(),e);
			}
		}else{
			return ;
		}
		Collection<DynamicEntity> contacts = vendor.getEntityCollection("contacts");
		if (CollectionUtils.isEmpty(contacts)){
			return;
		}
		for (DynamicEntity contact : contacts){
			Collection<DynamicEntity> contactTypes = contact.getEntityCollection("contactTypeId");
			if (CollectionUtils.isNotEmpty(contactTypes)){
				for (DynamicEntity contactType : contactTypes){
					DynamicEntity selection = contactType.getEntity("ref");
					if (selection == null){
						continue;
					}
					String name = selection.getString("name");
					// The break leaves only the contact-type loop and the scan goes on to later
					// contacts, so when several contacts are marked this way the last one's
					// details remain.
					if(StringUtils.equalsIgnoreCase(name, defaultForQuote)){
						DynamicEntity title = contact.getEntity("title");
						// Title, first name and last name are joined by spaces: title Mr, first
						// Ann and last Lee give "Mr Ann Lee", and with no title the result is "Ann
						// Lee". ObjectUtils.toString turns a null first or last name into an empty
						// string.
						String contactName =(title == null ? "" :  (title.getString("name")+" ") )+ ObjectUtils.toString(contact.get("firstName")) + " " +ObjectUtils.toString(contact.get("lastName"));
						String contactEmail = contact.getString("email");
						String contactTelNo = contact.getString("telNo");
						vqEntity.putValue("contactName", contactName);
						vqEntity.putValue("contactEmail", contactEmail);
						vqEntity.putValue("contactTelNo", contactTelNo);
						break;
					}
				}
			}
		}
	}

	/**
	 * No transformation is done here: the method returns null, and the rule content and user
	 * setters below ignore their arguments.
	 */
	public DynamicEntity processTransform(DynamicEntity seo, DynamicEntity deo)
			throws Exception {
		return null;
	}

	public void setRuleContent(Object ruleContent) {
		
	}


	public void setUser(CntUser user) {
	}
	
}

/*
 * Handles the OK of the add-contact popup on a CPO entity. Each entity chosen in the popup is
 * turned into a contact entity and appended to the CPO's contact list, and that list is then
 * stored back on the CPO.
 */
package com.core.cbx.action.cpo;

import com.core.cbx.action.BaseAction;
import com.core.cbx.action.Transactional;
import com.core.cbx.action.actionContext.cpo.PopupCpoAddContactOk;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.inheritance.DataInheritanceModel;
import com.core.cbx.security.AuthenticationUtil;

import java.util.Collection;
import java.util.List;

@Deprecated
public class PopupCpoAddContactOkAction extends BaseAction<PopupCpoAddContactOk>
		implements Transactional {

	private static final CNTLogger logger = LogFactory.getLogger(PopupCpoAddContactOkAction.class);
	
	@Override
	protected void process(PopupCpoAddContactOk popupCpoAddContactOk) throws ActionException {
		
		try {
			
			DynamicEntity cpo = popupCpoAddContactOk.getEntity();
			List<DynamicEntity> popupList = popupCpoAddContactOk.getOrgEntityList();
			
			// getList returns a new list that is not attached to the CPO when it has no contacts
			// yet, which is why the list is put back under the same key after the loop.
			Collection<DynamicEntity> contactList = BusinessUtil.getList(cpo, "cpoContact");
			logger.info("Startxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
			for(DynamicEntity popupContact : popupList) {
				
				// Each popup entity is transformed under the "cpoAddContact" model for the current
				// user, and the result is appended even when it is null.
				DynamicEntity contact = DataInheritanceModel.transform(popupContact
						, "cpoAddContact", AuthenticationUtil.getUser());
				contactList.add(contact);
				logger.info("contact is null?" + (contact == null));
			}
			logger.info("Endxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
			cpo.put("cpoContact", contactList);

		} catch (DataException de) {
			throw new ActionException(de.getId(), de);
		}

	}

}

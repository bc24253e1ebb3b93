/*
 * Finds who receives a published PO document, as a list of domain IDs, depending on whether the
 * current user belongs to an external domain.
 */
package com.core.cbx.domain.delivery.impl;

import com.core.cbx.common.exception.SystemException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.domain.delivery.DocumentExtractor;
import com.core.cbx.domain.externalAccess.ExternalAccessModel;
import com.core.cbx.security.AuthenticationUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 发布电子PO的时候，收方为供应商
 */
public class DocumentExtractorImplVpo implements DocumentExtractor {

	public List<String> getRecipientList(DynamicEntity document) throws SystemException{
		List<String> recipientDomainIds = null;
		//当前用户是外部服务人员
		if (ExternalAccessModel.isExternalDomain(AuthenticationUtil.getUserCurrentDomainId())){
			// External users send back to their own working domain only.
			recipientDomainIds = Arrays.asList(new String[]{AuthenticationUtil.getUserWorkingDomainId()});
		}//内部用户
		else{
			//获取供应商ID
			String vendorId = document.getEntity("vendorId").getId();
			List<String> vendorIds = Arrays.asList(new String[]{vendorId});
			// Internal users reach the vendor's master external domain, looked up from the
			// document's vendorId entity and the user's working domain.
			recipientDomainIds = ExternalAccessModel.getMasterExternalDomainId(vendorIds, AuthenticationUtil.getUserWorkingDomainId());
		}
		
		return recipientDomainIds;
	}
}

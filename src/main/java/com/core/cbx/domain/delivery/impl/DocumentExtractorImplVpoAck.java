/*
 * Returns a one-element list holding the current user's working domain as the recipient, whatever
 * the document.
 */
package com.core.cbx.domain.delivery.impl;

import com.core.cbx.common.exception.SystemException;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.domain.delivery.DocumentExtractor;
import com.core.cbx.security.AuthenticationUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 收方为当前用户的工作域。
 */
public class DocumentExtractorImplVpoAck implements DocumentExtractor {

	public List<String> getRecipientList(DynamicEntity document) throws SystemException{
		return Arrays.asList(new String[]{AuthenticationUtil.getUserWorkingDomainId()});
	}
}

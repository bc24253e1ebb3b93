package com.core.cbx.domain.externalAccess;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;

/**
 * Domains of outside parties. A "Domain" document (id = the domain id) with isExternal=true is
 * the domain of a partner (masterType, e.g. "Vendor") given access to the domain hostDomainId;
 * the partner's document is named by masterId (its id) or masterCode (e.g. its vendorCode).
 */
public final class ExternalAccessModel {

	private static final CNTLogger LOGGER = LogFactory.getLogger(ExternalAccessModel.class);

	private ExternalAccessModel() {
	}

	/** @return true when the domain is a partner's domain. */
	public static boolean isExternalDomain(String domainId) {
		DynamicEntity domain = loadDomain(domainId);
		return domain != null && domain.getBoolean("isExternal");
	}

	/**
	 * @return the partner type (e.g. "Vendor") of the current domain when it is a partner's
	 *         domain with access to the working domain; "" otherwise.
	 */
	public static String getExternalDomainMasterType(String currentDomainId, String workingDomainId)
			throws DataException {
		if (StringUtils.isEmpty(currentDomainId)) {
			throw new DataException("110069", "No current domain.");
		}
		DynamicEntity domain = loadDomain(currentDomainId);
		if (domain == null || !domain.getBoolean("isExternal") || !hasAccessTo(domain, workingDomainId)) {
			return "";
		}
		return StringUtils.defaultString(domain.getString("masterType"));
	}

	/**
	 * @return the partner domains with access to the working domain whose partner is one of the
	 *         given vendors (by id, or by vendor code).
	 */
	public static List<String> getMasterExternalDomainId(List<String> vendorIds, String workingDomainId) {
		List<String> codes = new ArrayList<String>();
		for (String vendorId : vendorIds) {
			try {
				DynamicEntity vendor = DynamicEntityModel.getEntityHeaderById("Vendor", vendorId);
				if (vendor != null && vendor.getString("vendorCode") != null) {
					codes.add(vendor.getString("vendorCode"));
				}
			} catch (DataException e) {
				LOGGER.warn(e.getId(), "Cannot read the vendor " + vendorId);
			}
		}
		List<String> domainIds = new ArrayList<String>();
		for (DynamicEntity domain : DynamicEntityModel.findEntities(new Criterion("Domain"), Boolean.FALSE)) {
			if (domain.getBoolean("isExternal") && "Vendor".equals(domain.getString("masterType"))
					&& hasAccessTo(domain, workingDomainId)
					&& (vendorIds.contains(domain.getString("masterId")) || codes.contains(domain.getString("masterCode")))) {
				domainIds.add(domain.getId());
			}
		}
		return domainIds;
	}

	private static boolean hasAccessTo(DynamicEntity domain, String workingDomainId) {
		String host = domain.getString("hostDomainId");
		return StringUtils.isEmpty(host) || StringUtils.isEmpty(workingDomainId) || host.equals(workingDomainId);
	}

	private static DynamicEntity loadDomain(String domainId) {
		try {
			return StringUtils.isEmpty(domainId) ? null : DynamicEntityModel.getEntityHeaderById("Domain", domainId);
		} catch (DataException e) {
			LOGGER.warn(e.getId(), "Cannot read the domain " + domainId);
			return null;
		}
	}
}

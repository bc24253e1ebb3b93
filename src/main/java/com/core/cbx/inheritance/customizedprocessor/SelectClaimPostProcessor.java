/*
 * Marks new rows of a configured collection that carry a referenced document as calculated by
 * fixed amount. setRuleContent loads the properties that name the collection and the target field.
 * processUpdate reads them, and for each new item with a non-blank "referencedDoc" it stores the
 * "AMOUNT" item of the "CHARGE_DISCOUNT_CALCULATED_BY" codelist, resolved for the current user's
 * working domain at the current time.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.codelist.service.CodelistManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.security.AuthenticationUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;
import java.util.Properties;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Sets the calculate type to fixed amount for new collection items that reference a document.
 */
public class SelectClaimPostProcessor extends AbstractDMRProcessor {

    /** Instance of CNTLogger for logger's information of SelectClaimPostProcessor */
    public static final CNTLogger LOG = LogFactory.getLogger(SelectClaimPostProcessor.class);

    /** Collection Name of the collection */
    private static final String COLLECTION_ID = "collectionId";

    /** Id of the refer field. */
    private static final String CALCULATE_TYPE_FIELD_ID = "calculateTypeFieldId";

    /** Name of the referenced doc */
    private static final String REFERENCED_DOC = "referencedDoc";

    /** The codeList of calculate type */
    private static final String CODELIST_NAME_OF_CALCULATE_TYPE = "CHARGE_DISCOUNT_CALCULATED_BY";

    /** The code of codeList "CHARGE_DISCOUNT_CALCULATED_BY" */
    private static final String CODELIST_CODE_OF_FIX_AMOUNT = "AMOUNT";

    /**
     * Filled only by setRuleContent; processUpdate reads collectionId and calculateTypeFieldId
     * from it.
     */
    private final Properties properties = new Properties();

    /**
     * {@inheritDoc}
     */
    @Override
    public void processUpdate(DynamicEntity entity) throws Exception {
        if (entity != null) {
            // Missing properties become empty strings rather than null.
            String collectionId = ObjectUtils.toString(properties.getProperty(COLLECTION_ID));
            String calculateTypeFieldId = ObjectUtils.toString(properties.getProperty(CALCULATE_TYPE_FIELD_ID));

            Collection<DynamicEntity> list = entity.getEntityCollection(collectionId);
            // An empty or missing collection leaves the entity unchanged.
            if (CollectionUtils.isNotEmpty(list)) {
                for (DynamicEntity item : list) {
                    // Existing items and items with a blank reference keep their current calculate
                    // type.
                    if (StringUtils.isNotBlank(item.getString(REFERENCED_DOC))
                            && item.isNewEntity()) {
                        // Loaded again for each qualifying item, using the time of that call.
                        DynamicEntity codelistItem =
                                CodelistManager.loadCodelistItem(CODELIST_NAME_OF_CALCULATE_TYPE,
                                        AuthenticationUtil.getUserWorkingDomainId(), DateTime.now(), CODELIST_CODE_OF_FIX_AMOUNT);
                        item.putValue(calculateTypeFieldId, codelistItem);
                    }
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setRuleContent(Object source) {
        // Expects the source to be properties text held in a String.
        String input = (String) source;
        StringReader sr = null;
        try {
            sr = new StringReader(input);
            this.properties.load(sr);
        } catch (IOException e) {
            LOG.error("Inheritance Config Error", "Config file is invalid.", e);
        } finally {
            sr.close();
        }
    }

}

/*
 * Generates color/size combination entities for each new row of a configured parent collection, or
 * fills references into existing combinations that still lack them. setRuleContent loads the rule
 * content into properties, and processUpdate then splits each property on "/" into
 * per-configuration arrays and copies configuration 0 into the single-value fields. resetColorSize
 * reads only those single-value fields, so both init steps must run before it. After the reset,
 * lot numbers are set on the "cpoItem" and "osItem" collections, and then handleAdditionalLogic
 * runs as a hook for subclasses.
 */
package com.core.cbx.inheritance.customizedprocessor;

import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.inheritance.transform.AbstractDMRProcessor;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.security.user.CntUser;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * Builds or refreshes the color/size combinations of new parent entities from their color and size collections.
 */
public class ResetColorSizeProcessor extends AbstractDMRProcessor {
    /** Logger */
    public static final CNTLogger LOG = LogFactory.getLogger(ResetColorSizeProcessor.class);

    /** Config keys separator. */
    protected static final String COLOR_SIZE_CONFIG_KEY_SEPARATOR = "/";

    /**
     * Holds the key/value rule content loaded by setRuleContent; it is never cleared, so a later
     * load overwrites matching keys and keeps the rest.
     */
    protected final Properties properties = new Properties();

    /** multiple parent entity collection id. */
    private String[] multipleCsParentCollectionId;
    /** multiple color entity collection id. */
    private String[] multipleColorCollectionId;
    /** multiple size entity collection id. */
    private String[] multipleSizeCollectionId;
    /** multiple color/size entity collection id. */
    private String[] multipleCsCollectionId;
    /** multiple color/size entity name. */
    private String[] multipleCsEntityName;
    /** multiple color key. */
    private String[] multipleColorKey;
    /** multiple color key of color/size entity. */
    private String[] multipleCsColorKey;
    /** multiple size key. */
    private String[] multipleSizeKey;
    /** multiple size key of color/size entity. */
    private String[] multipleCsSizeKey;
    /** multiple color entity of color/size entity. */
    private String[] multipleCsColorEntity;
    /** multiple size entity of color/size entity. */
    private String[] multipleCsSizeEntity;
    /** multiple color map fields */
    private String[] multipleColorMapFields;
    /** multiple color map fields of color/size entity. */
    private String[] multipleCsColorMapFields;
    /** multiple Size map fields, field name is one to one and separated by comma. */
    private String[] multipleSizeMapFields;
    /** multiple Size map fields of color/size entity. */
    private String[] multipleCsSizeMapFields;

    /** parent entity collection id. */
    private String csParentCollectionId;
    /** color entity collection id. */
    private String colorCollectionId;
    /** size entity collection id. */
    private String sizeCollectionId;
    /** color/size entity collection id. */
    private String csCollectionId;
    /** color/size entity name. */
    private String csEntityName;
    /** color key. */
    private String colorKey;
    /** color key of color/size entity. */
    private String csColorKey;
    /** size key. */
    private String sizeKey;
    /** size key of color/size entity. */
    private String csSizeKey;
    /** color entity of color/size entity. */
    private String csColorEntity;
    /** size entity of color/size entity. */
    private String csSizeEntity;
    /** color map fields */
    private String colorMapFields;
    /** color map fields of color/size entity. */
    private String csColorMapFields;
    /** Size map fields, field name is one to one and separated by comma. */
    private String sizeMapFields;
    /** Size map fields of color/size entity. */
    private String csSizeMapFields;

    /**
     * {@inheritDoc}
     */
    @Override
    public DynamicEntity processTransform(DynamicEntity seo, DynamicEntity deo) throws Exception {
        // no need to do this here.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processUpdate(DynamicEntity entity) throws Exception {
        // A null entity is ignored, and no configuration is initialised.
        if (entity != null) {
            // Re-splits the properties on every update, so newly loaded rule content takes effect
            // on the next call.
            initMultipleColorSizeConfigKeys(COLOR_SIZE_CONFIG_KEY_SEPARATOR);
            // Default use the first properties config.
            initSingleColorSizeConfigKeys(0);
            // The reset reads the single-value fields just assigned, so it must follow both init
            // calls.
            resetColorSize(entity);
            BusinessUtil.setLotNo(entity.getEntityCollection("cpoItem"), "itemId", "lotNo");
            BusinessUtil.setLotNo(entity.getEntityCollection("osItem"), "itemId", "lotNo");
            // Runs last, after the reset and the lot numbers, so overrides see the updated entity;
            // the base version does nothing.
            handleAdditionalLogic(entity);
        }
    }

    /**
     * reset color/size.
     *
     * @param entity DynamicEntity
     * @throws DataException
     *             exception
     */
    protected void resetColorSize(DynamicEntity entity) throws DataException {

        // Builds a source-to-target field name map for copying extra color fields into each
        // combination. It stays null unless both lists are non-blank and split into the same
        // count: "name,code" with "csName,csCode" gives name→csName and code→csCode, while
        // "name,code" with "csName" gives no map and nothing is copied.
        Map<String, String> colorToCsMap = null;
        if (StringUtils.isNotBlank(this.colorMapFields) && StringUtils.isNotBlank(this.csColorMapFields)) {
            String[] colorArrays = StringUtils.split(this.colorMapFields, ",");
            String[] csColorArrays = StringUtils.split(this.csColorMapFields, ",");
            if (colorArrays != null && csColorArrays != null && colorArrays.length == csColorArrays.length) {
                colorToCsMap = new HashMap<String, String>();
                for (int i = 0; i < colorArrays.length; i++) {
                    // A repeated source name keeps only its last target, because a later put
                    // replaces an earlier one.
                    colorToCsMap.put(colorArrays[i], csColorArrays[i]);
                }
            }
        }

        // Same pairing for size fields, with the same rule that unequal counts disable copying.
        Map<String, String> sizeToCsMap = null;
        if (StringUtils.isNotBlank(this.sizeMapFields) && StringUtils.isNotBlank(this.csSizeMapFields)) {
            String[] sizeArrays = StringUtils.split(this.sizeMapFields, ",");
            String[] csSizeArrays = StringUtils.split(this.csSizeMapFields, ",");
            if (sizeArrays != null && csSizeArrays != null && sizeArrays.length == csSizeArrays.length) {
                sizeToCsMap = new HashMap<String, String>();
                for (int i = 0; i < sizeArrays.length; i++) {
                    sizeToCsMap.put(sizeArrays[i], csSizeArrays[i]);
                }
            }
        }

        // Expects the configured values to be lists of entities; a missing parent collection skips
        // all work and writes nothing back.
        List<DynamicEntity> parentCollection = (List<DynamicEntity>) entity.get(this.csParentCollectionId);
        if (parentCollection != null) {
            for (DynamicEntity parentEntity : parentCollection) {
                List<DynamicEntity> colorCollection =
                        (List<DynamicEntity>) parentEntity.get(this.colorCollectionId);
                List<DynamicEntity> sizeCollection =
                        (List<DynamicEntity>) parentEntity.get(this.sizeCollectionId);
                List<DynamicEntity> csCollection =
                        (List<DynamicEntity>) parentEntity.get(this.csCollectionId);
                // Parents with no colors or no sizes are left untouched, including their
                // combination collection.
                if (!CollectionUtils.isEmpty(colorCollection) && !CollectionUtils.isEmpty(sizeCollection)) {
                    boolean needCreateNewCs = false;
                    // An empty or missing combination collection means every combination is
                    // generated into a new list; otherwise existing combinations are only
                    // refreshed.
                    if (CollectionUtils.isEmpty(csCollection)) {
                        csCollection = new ArrayList<DynamicEntity>();
                        needCreateNewCs = true;
                    }
                    // Only process new parent entities whose color/size entities are not combined yet.
                    if (parentEntity.isNewEntity() && !isColorSizeCombinated(csCollection, this.csSizeEntity)) {
                        // Only new parents reach here, and only when no combination already holds
                        // a value under the csSizeEntity field; a freshly created empty list
                        // always passes that check.
                        if (needCreateNewCs) {
                            // Produces the full cross product in color-major order: 2 colors and 3
                            // sizes give 6 combinations, each holding both key values, both source
                            // entities and any mapped fields.
                            for (DynamicEntity colorEntity : colorCollection) {
                                for (DynamicEntity sizeEntity : sizeCollection) {
                                    DynamicEntity csEntity = DynamicEntityModel.createDynamicEntity(this.csEntityName);
                                    csEntity.put(this.csColorKey, colorEntity.get(this.colorKey));
                                    csEntity.put(this.csSizeKey, sizeEntity.get(this.sizeKey));
                                    csEntity.put(this.csSizeEntity, sizeEntity);
                                    csEntity.put(this.csColorEntity, colorEntity);
                                    if ( colorToCsMap != null ) {
                                        for (Map.Entry<String, String> entry : colorToCsMap.entrySet()) {
                                            csEntity.put(entry.getValue(), colorEntity.get(entry.getKey()));
                                        }
                                    }
                                    if (sizeToCsMap != null) {
                                        for (Map.Entry<String, String> entry : sizeToCsMap.entrySet()) {
                                            csEntity.put(entry.getValue(), sizeEntity.get(entry.getKey()));
                                        }
                                    }
                                    csCollection.add(csEntity);
                                }
                            }
                        } else {
                            // Existing combinations are matched on both key values compared as
                            // strings, with null treated as an empty string. Each match receives
                            // its source entities and mapped fields, a combination with no
                            // matching pair is left as it is, and nothing is added or removed.
                            for (DynamicEntity colorEntity : colorCollection) {
                                for (DynamicEntity sizeEntity : sizeCollection) {
                                    for (DynamicEntity csEntity : csCollection) {
                                        if (StringUtils.equals(ObjectUtils.toString(csEntity.get(this.csColorKey)),
                                                ObjectUtils.toString(colorEntity.get(this.colorKey)))
                                                && StringUtils.equals(ObjectUtils.toString(csEntity.get(this.csSizeKey)),
                                                        ObjectUtils.toString(sizeEntity.get(this.sizeKey)))) {
                                            csEntity.put(this.csSizeEntity, sizeEntity);
                                            csEntity.put(this.csColorEntity, colorEntity);
                                            
                                            if (colorToCsMap != null) {
                                                for (Map.Entry<String, String> entry : colorToCsMap.entrySet()) {
                                                    csEntity.put(entry.getValue(), colorEntity.get(entry.getKey()));
                                                }
                                            }
                                            if (sizeToCsMap != null) {
                                                for (Map.Entry<String, String> entry : sizeToCsMap.entrySet()) {
                                                    csEntity.put(entry.getValue(), sizeEntity.get(entry.getKey()));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Writes the list back so that a newly created list becomes part of the
                        // parent; for an existing list this stores the same list again.
                        parentEntity.put(this.csCollectionId, csCollection);

                    } else {
                        // Reached for parents that are not new or already have a combined row;
                        // their collections are not changed.
                        LOG.debug("Both the old and new entity which has been set up to Color/Size relationship will be discard.");
                    }
                }
            }
            // Stores the parent list back on the entity once every parent has been visited.
            entity.put(this.csParentCollectionId, parentCollection);
        }
    }

    /**
     * Init multiple color/size config keys.
     *
     * @param separator
     *            config keys separator.
     */
    protected void initMultipleColorSizeConfigKeys(String separator) {
        // Each property is split on the separator into one slot per configuration. A missing
        // property becomes an empty string and so an empty array, and because split drops empty
        // segments, "a//b" gives two slots, not three.
        this.multipleCsParentCollectionId = StringUtils.split(
                ObjectUtils.toString(this.properties.getProperty("csParentCollectionId")), separator);
        this.multipleColorCollectionId = StringUtils
                .split(ObjectUtils.toString(this.properties.getProperty("colorCollectionId")), separator);
        this.multipleSizeCollectionId = StringUtils
                .split(ObjectUtils.toString(this.properties.getProperty("sizeCollectionId")), separator);
        this.multipleCsCollectionId = StringUtils
                .split(ObjectUtils.toString(this.properties.getProperty("csCollectionId")), separator);
        this.multipleCsEntityName = StringUtils.split(
                ObjectUtils.toString(this.properties.getProperty("csEntityName")), separator);
        this.multipleColorKey =
                StringUtils.split(ObjectUtils.toString(this.properties.getProperty("colorKey")), separator);
        this.multipleCsColorKey =
                StringUtils.split(ObjectUtils.toString(this.properties.getProperty("csColorKey")), separator);
        this.multipleSizeKey =
                StringUtils.split(ObjectUtils.toString(this.properties.getProperty("sizeKey")), separator);
        this.multipleCsSizeKey =
                StringUtils.split(ObjectUtils.toString(this.properties.getProperty("csSizeKey")), separator);
        this.multipleCsColorEntity = StringUtils.split(
                ObjectUtils.toString(this.properties.getProperty("csColorEntity")), separator);
        this.multipleCsSizeEntity = StringUtils.split(
                ObjectUtils.toString(this.properties.getProperty("csSizeEntity")), separator);
        // The four map-field properties may have fewer slots than the others;
        // initSingleColorSizeConfigKeys checks their length before indexing them.
        this.multipleColorMapFields = StringUtils.split(
                ObjectUtils.toString(this.properties.getProperty("colorMapFields")), separator);
        this.multipleCsColorMapFields = StringUtils.split(
                ObjectUtils.toString(this.properties.getProperty("csColorMapFields")), separator);
        this.multipleSizeMapFields = StringUtils.split(
                ObjectUtils.toString(this.properties.getProperty("sizeMapFields")), separator);
        this.multipleCsSizeMapFields = StringUtils.split(
                ObjectUtils.toString(this.properties.getProperty("csSizeMapFields")), separator);
    }

    /**
     * Init single color/size config keys.
     *
     * @param order
     *            config order.
     */
    protected void initSingleColorSizeConfigKeys(int order) {
        // Each of the eleven required keys must have more than order slots, or indexing throws
        // ArrayIndexOutOfBoundsException; with "a/b" for csParentCollectionId, order 0 selects "a"
        // and order 1 selects "b".
        this.csParentCollectionId = this.multipleCsParentCollectionId[order];
        this.colorCollectionId = this.multipleColorCollectionId[order];
        this.sizeCollectionId = this.multipleSizeCollectionId[order];
        this.csCollectionId = this.multipleCsCollectionId[order];
        this.csEntityName = this.multipleCsEntityName[order];
        this.colorKey = this.multipleColorKey[order];
        this.csColorKey = this.multipleCsColorKey[order];
        this.sizeKey = this.multipleSizeKey[order];
        this.csSizeKey = this.multipleCsSizeKey[order];
        this.csColorEntity = this.multipleCsColorEntity[order];
        this.csSizeEntity = this.multipleCsSizeEntity[order];

        // Map fields are optional per configuration: when a slot is missing, the field keeps the
        // value it held before, which on a first call is null and disables that mapping.
        if (this.multipleColorMapFields.length > order) {
            this.colorMapFields = this.multipleColorMapFields[order];
        }
        if (this.multipleCsColorMapFields.length > order) {
            this.csColorMapFields = this.multipleCsColorMapFields[order];
        }
        if (this.multipleSizeMapFields.length > order) {
            this.sizeMapFields = this.multipleSizeMapFields[order];
        }
        if (this.multipleCsSizeMapFields.length > order) {
            this.csSizeMapFields = this.multipleCsSizeMapFields[order];
        }
    }

    /**
     * Handle additional logic after transforming main entity, This method can be overridden as in
     * "SetOuterCartonToVpoItemProcessor".
     *
     * @param entity
     *            entity
     * @throws ActionException
     *             action exception
     */
    protected void handleAdditionalLogic(DynamicEntity entity) throws ActionException {

    }

    /**
     * Whether there is a color/size entity has been set up color/size relationship.
     *
     * @param csCollection
     *            color/size collection
     * @param csSizeEntity
     *            use the Size or color entity configured.
     * @return true if is combined otherwise false.
     */
    private boolean isColorSizeCombinated(Collection<DynamicEntity> csCollection,
            String csSizeEntity) {
        // Returns true on the first combination holding a non-null value under the given field
        // name; a null or empty collection yields false.
        boolean isColorSizeCombinated = false;
        if (!CollectionUtils.isEmpty(csCollection)) {
            for (DynamicEntity csEntity : csCollection) {
                if (csEntity.get(csSizeEntity) != null) {
                    isColorSizeCombinated = true;
                    break;
                }
            }
        }
        return isColorSizeCombinated;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setRuleContent(Object source) {
        // The source must be a String holding properties text, or the cast throws
        // ClassCastException; a read failure is logged rather than thrown.
        String input = (String) source;
        StringReader sr = null;
        try {
            sr = new StringReader(input);
            this.properties.load(sr);
        } catch (IOException e) {
            LOG.error("Inheritance Config Error", "Config file is invalid.", e);
        } finally {
            if (sr != null) {
                sr.close();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setUser(CntUser user) {
        // Do nothing
    }

}

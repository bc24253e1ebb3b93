/*
 * Builds an .xlsx export of the document held by the action context and hands it back as a
 * download name plus an in-memory stream. exportForm resolves the entity's system template, then
 * gets a cached template regenerated with Custom Field definitions. That cache is rebuilt when it
 * is missing, is not newer than the base template, or is older than any referenced CustomFieldDef
 * record. FormEntityExporter fills a temp file from the cached template, and the bytes are
 * buffered before the temp file is deleted. The template folder comes from per-domain
 * configuration and is looked up again by each helper that needs it.
 */
package com.core.cbx.action;

import com.core.cbx.action.actionContext.FormExport;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.def.CustomFieldDefManager;
import com.core.cbx.data.def.EntityDefManager;
import com.core.cbx.data.def.entity.EntityDefinition;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.exp.FormEntityExporter;
import com.core.cbx.exp.FormTemplateCreator;
import com.core.cbx.security.AuthenticationUtil;
import com.core.cbx.security.user.CntUser;
import com.core.cbx.util.SystemFileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collection;
import java.util.TimeZone;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

public class FormExportAction extends BaseAction<FormExport> {

    /**
     * Prefix for system file ids; getTemplateFile appends the upper-cased, underscore-joined
     * camel-case parts of the entity name.
     */
    private static final String SYSTEM_FILE_ID_PREFIX_FORMEXP = "FORMEXP_";
    /**
     * Fallback used by getTemplateFolder when the configured path is blank: the platform
     * separator, which is the filesystem root on Unix-like systems.
     */
    private static final String DEFAULT_PATH = File.separator;
    private static final String DATE_FORMAT = "YYYYMMDD-hhmmssfff";
    private static final String OUTPUT_FILE_EXTENSION = ".xlsx";
    private static final String TEMP_FORM_TEMPL_FILE_PREFIX = "formTmpl";
    private static final String TEMP_FORM_TEMPL_FILE_SUFFIX = ".tmp";
    /**
     * Resolves to "-CF_ADDED.tmp"; getCacheFile appends it to the template name's stem, so
     * "VpoShip.xlsx" gets the cache file "VpoShip-CF_ADDED.tmp".
     */
    private static final String CACHE_FILE_SUFFIX = "-CF_ADDED" + TEMP_FORM_TEMPL_FILE_SUFFIX;

    @Override
    protected void process(FormExport actCtx) throws ActionException {
        // All work happens in exportForm, which turns every failure into an ActionException.
        exportForm(actCtx);
    }

    private File getTemplateFile(String entityName) throws ActionException {
        // Example: entity name "VpoShip" splits into "Vpo" and "Ship", joins to "Vpo_Ship" and is
        // upper-cased, giving id "FORMEXP_VPO_SHIP" and file name "VpoShip.xlsx".
        String sysFileId = SYSTEM_FILE_ID_PREFIX_FORMEXP
                + StringUtils.upperCase(StringUtils.join(StringUtils.splitByCharacterTypeCamelCase(entityName), "_"));
        File fileFolder = getTemplateFolder();
        String filename = entityName + OUTPUT_FILE_EXTENSION;

        try {
            // Lookup failures surface as code 110053, distinct from the 110033 used for template
            // generation.
            return SystemFileUtil.getFile(sysFileId, fileFolder, filename);
        } catch (DataException e) {
            throw new ActionException("110053", e);
        }
    }

    /**
     * Returns a template file that contains definitions of Custom Fields,
     * regenerating the cached copy when it is missing or outdated.
     * 
     * @param templateFile
     * @param entityDef
     * @param entity
     * @return
     * @throws ActionException
     */
    private File getCustColumnTemplateFile(File templateFile, EntityDefinition entityDef, DynamicEntity entity)
            throws ActionException {

        try {
            // Check and generate if necessary
            File cacheFile = getCacheFile(templateFile);
            if (!cacheFile.exists()) {
                logger.debug("Cache file not exist");
                return generateCacheFile(cacheFile, templateFile, entityDef);
            }

            // Equal timestamps count as stale, so a cache whose modification time merely matches
            // the template's is rebuilt rather than reused.
            if (cacheFile.lastModified() <= templateFile.lastModified()) {
                logger.debug("Last modified date of cache file is less than template file");
                return generateCacheFile(cacheFile, templateFile, entityDef);
            }

            // Check whether any custom field definition changed after the cache file was written
            Collection<DynamicEntity> viewColumns = entity.getEntityCollection("columns");
            // With no columns there are no custom field definitions to compare, so the existing
            // cache is reused.
            if (CollectionUtils.isEmpty(viewColumns)) {
                logger.debug("View columns is empty");
                return cacheFile;
            }

            String domainId = AuthenticationUtil.getUser().getCurrentDomainId();
            // The cache timestamp is converted in the JVM default time zone so it can be compared
            // with the createdOn and updatedOn values of CustomFieldDef records.
            DateTime cacheFileModified = DateTime.forInstant(cacheFile.lastModified(), TimeZone.getDefault());
            for (DynamicEntity viewColumn : viewColumns) {
                // Only columns whose columnType is CustomFields name a CustomFieldDef, which is
                // looked up by the column's fieldId in the user's current domain.
                if (!StringUtils.equals(viewColumn.getString("columnType"), "CustomFields")) {
                    continue;
                }

                String entityName = viewColumn.getString("fieldId");
                DynamicEntity customFieldEntity = CustomFieldDefManager.getCustomFieldDef(domainId, entityName);
                if (customFieldEntity == null) {
                    logger.debug("Cannot find the CustomFieldDef entity for: " + domainId + ", " + entityName);
                    // A column whose definition cannot be found has nothing to compare against, so
                    // it is skipped.
                    continue;
                }

                DateTime updatedOn = customFieldEntity.getDateTime("updatedOn");
                DateTime createdOn = customFieldEntity.getDateTime("createdOn");
                // A null timestamp is ignored; the first definition created or updated after the
                // cache was written triggers a single rebuild and ends the loop.
                if ((createdOn != null && cacheFileModified.lt(createdOn))
                        || (updatedOn != null && cacheFileModified.lt(updatedOn))) {
                    logger.debug("Last modified date of cache file is earlier than createDate/ updateDate of customFieldDef records");
                    return generateCacheFile(cacheFile, templateFile, entityDef);
                }
            }

            logger.debug("Use the cache file");
            return cacheFile;
        } catch (DataException e) {
            throw new ActionException("110033", e);
        } catch (IOException e) {
            throw new ActionException("110033", e);
        }
    }

    private File generateCacheFile(File cacheFile, File templateFile, EntityDefinition viewDef) throws IOException, ActionException {
        // The regenerated template is written to the default temp directory first, apart from the
        // cache folder.
        File custColTemplFile = generateCustColumnTemplateFile(templateFile, viewDef);
        File stagedFile = null;
        try {
            // Stage the copy beside the cache, then replace the cache in one step so readers never see a partial file
            stagedFile = File.createTempFile(TEMP_FORM_TEMPL_FILE_PREFIX, TEMP_FORM_TEMPL_FILE_SUFFIX, cacheFile.getParentFile());
            FileUtils.copyFile(custColTemplFile, stagedFile, false);
            Files.move(stagedFile.toPath(), cacheFile.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } finally {
            // Remove the temporary files
            FileUtils.deleteQuietly(custColTemplFile);
            // After a successful move the staged path no longer exists and this delete does
            // nothing; it only removes leftovers when the copy or move fails.
            FileUtils.deleteQuietly(stagedFile);
        }

        return cacheFile;
    }

    private File getCacheFile(File templateFile) {
        // Requires a dot in the template name: the stem is everything before the first dot, so
        // "a.b.xlsx" yields "a-CF_ADDED.tmp", while a name without one makes indexOf return -1 and
        // substring throw.
        String cachedFilePath = getTemplateFolder().getAbsolutePath() + File.separator
                + templateFile.getName().substring(0, templateFile.getName().indexOf(".")) + CACHE_FILE_SUFFIX;
        return new File(cachedFilePath);
    }

    private File generateCustColumnTemplateFile(File templateFile, EntityDefinition entDef) throws ActionException {
        try {
            File custColTemplFile = File.createTempFile(TEMP_FORM_TEMPL_FILE_PREFIX, TEMP_FORM_TEMPL_FILE_SUFFIX);

            // Create a temporary file containing definitions of Custom Fields
            FormTemplateCreator ft = new FormTemplateCreator();
            // The generator receives only a "/" path argument and the entity name; any exception
            // it throws becomes ActionException 110033.
            ft.exportFormTemplate("/", entDef.getEntityName(), custColTemplFile);
            logger.debug("Created temparory view template file: " + custColTemplFile.getAbsolutePath());

            return custColTemplFile;
        } catch (Exception e) {
            throw new ActionException("110033", e);
        }
    }

    private File getTemplateFolder() {
        // Get the template folder
        String templatePath = StringUtils.defaultIfBlank(
                SystemConfigManager.getInstance().getConfigValue("search.view.export.templatepath",
                        AuthenticationUtil.getUser().getCurrentDomainId()), DEFAULT_PATH);
        File templateFolder = new File(templatePath);
        if (!templateFolder.exists()) {
            logger.info("Template folder not exist, try to create: " + templatePath);
            templateFolder.mkdir();
        }
        return templateFolder;
    }

    private void exportForm(FormExport actCtx) throws ActionException {
        ByteArrayOutputStream os = null;
        File tempFile = null;

        try {
            DynamicEntity entity = actCtx.getDoc();
            String entityName = entity.getEntityName();
            File templateFile = getTemplateFile(entityName);

            // get the template file contains Custom Field
            File custColTemplFile = getCustColumnTemplateFile(templateFile,
                    EntityDefManager.getLatestEntityDefinition(entityName), entity);

            DateTime today = DateTime.now();
            String fileName = entityName + "_" + today.format(DATE_FORMAT) + OUTPUT_FILE_EXTENSION;
            // The timestamped name doubles as the temp-file prefix; createTempFile inserts random
            // characters before the suffix, so the file on disk is not named fileName.
            tempFile = File.createTempFile(entityName + "_" + today.format(DATE_FORMAT), OUTPUT_FILE_EXTENSION);

            FormEntityExporter fee = new FormEntityExporter();
            CntUser user = AuthenticationUtil.getUser();
            // The exporter fills tempFile from the custom-field template using the current user's
            // locale and domain.
            fee.exportEntity(entity, custColTemplFile, tempFile, user.getCurrentLocale(), user.getCurrentDomainId());

            // Rather than returning the temp file, copy its contents to a
            // ByteArrayOutputStream
            // and delete the temp file
            os = copyFileToBuffer(tempFile);
            FileUtils.deleteQuietly(tempFile);

            InputStream is = new ByteArrayInputStream(os.toByteArray());

            IOUtils.closeQuietly(os);

            // Callers read "fileName" for the download name and "result" for the content stream.
            actCtx.setResult("fileName", fileName);
            actCtx.setResult("result", is);
        } catch (Exception e) {
            // This also catches ActionExceptions from the helpers, so every failure leaves as code
            // 110031 with the original as its cause.
            throw new ActionException("110031", e);
        } finally {
            IOUtils.closeQuietly(os);
            // Runs on failure too, removing a partly written export; after success the earlier
            // delete has already done this.
            FileUtils.deleteQuietly(tempFile);
        }
    }

    /**
     * Reads the whole file into memory; only the input stream is closed here, and the returned
     * buffer belongs to the caller.
     */
    private ByteArrayOutputStream copyFileToBuffer(File exportFile) throws ActionException {
        ByteArrayOutputStream bos = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(exportFile);
            bos = new ByteArrayOutputStream();
            IOUtils.copy(fis, bos);
        } catch (Exception e) {
            throw new ActionException("110033", e);
        } finally {
            IOUtils.closeQuietly(fis);
        }
        return bos;
    }
}

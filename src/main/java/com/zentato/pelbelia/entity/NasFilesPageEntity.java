package com.zentato.pelbelia.entity;

/**
 * A page of a device folder (/api/nas/filesv2ByPage).
 */
public class NasFilesPageEntity extends FilesPageEntity<NasDiskFileItem> {
}

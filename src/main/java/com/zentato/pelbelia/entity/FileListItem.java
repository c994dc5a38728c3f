package com.zentato.pelbelia.entity;

/**
 * One row of the Files tab: a device file or folder (observable: its row binds to it).
 */
public class FileListItem extends RootFileEntity {
}

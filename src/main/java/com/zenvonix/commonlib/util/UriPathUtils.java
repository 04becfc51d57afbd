/*
 * Turns a content or file Uri into a filesystem path, or null when that fails. On KitKat and
 * later, content Uris go through the document-provider branches, matched by authority, before
 * falling back to a query of the _data column. Earlier versions query that column directly. Every
 * lookup that reaches a ContentResolver goes through queryDataColumn.
 */
package com.zenvonix.commonlib.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathUtils {
    private final static String EXTERNAL_STORAGE_DOC_UID = "com.android.externalstorage.documents";
    private final static String DWONLOAD_DOC_UID = "com.android.providers.downloads.documents";
    private final static String MEDIA_DOC_UID = "com.android.providers.media.documents";

    public static String getPath(Context context, Uri uri) {
        // Schemes other than content and file give null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return getDocumentPath(context, uri);
            } else {
                return getContentPath(context, uri);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    @SuppressLint("NewApi")
    private static String getDocumentPath(Context context, Uri uri) {
        String filePath = null;
        // Android 文档提供程序
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                // A media document id has the form type:id. For example, image:42 is looked up as
                // _id=42 in the external images table. _id is the column name shared by the video
                // and audio tables too.
                String[] split = documentId.split(":");
                String type = split[0];
                Uri contentUri = null;
                String[] selectionArgs = new String[]{split[1]};
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                filePath = queryDataColumn(context, contentUri, MediaStore.Images.Media._ID + "=?", selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                // Long.valueOf throws NumberFormatException for a non-numeric id; such ids leave
                // filePath null.
                try {
                    Uri downloadUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    filePath = queryDataColumn(context, downloadUri, null, null);
                } catch (NumberFormatException e) {
                    filePath = null;
                }
            } else if (isExternalStorageDocument(uri)) {
                // An id such as primary:DCIM/a.jpg becomes the external storage directory plus
                // /DCIM/a.jpg. Ids for other volumes leave filePath null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {// Content 文件提供程序
            // A content Uri that is not a document Uri is queried for its _data column directly.
            filePath = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {// 文件
            filePath = uri.getPath();
        }
        return filePath;
    }

    private static String getContentPath(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        String[] projection = new String[]{MediaStore.Video.Media.DATA};// 此处用_data 同样可以取得值
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read. The cursor is closed whether or not the query succeeds.
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(projection[0]);
                path = cursor.getString(column_index);
            }
        } catch (Exception e) {
            // 查询失败时返回null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }


    /**
     * The provider authority decides which document branch applies.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return EXTERNAL_STORAGE_DOC_UID.equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return DWONLOAD_DOC_UID.equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return MEDIA_DOC_UID.equals(uri.getAuthority());
    }


}

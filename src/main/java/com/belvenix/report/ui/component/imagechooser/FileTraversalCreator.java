/*
 * Rebuilds a FileTraversal from a parcel by reading its name and then its file list with
 * FileTraversal's class loader; Parcel reads are positional, so this order must match the order
 * the fields were written.
 */
package com.belvenix.report.ui.component.imagechooser;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for FileTraversal parcels
 */
final class FileTraversalCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel source)
  {
    return readFromParcel(source);
  }

  public Object[] newArray(int size) {
    return createArray(size);
  }

  public FileTraversal[] createArray(int size) {
    return null;
  }

  public FileTraversal readFromParcel(Parcel source) {
    FileTraversal ft = new FileTraversal();
    ft.name = source.readString();
    ft.files = source.readArrayList(FileTraversal.class.getClassLoader());
    return ft;
  }
}

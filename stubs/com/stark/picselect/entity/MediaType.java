// Stand-in for the maker's SDK enum of its picture picker: the media type a picker lists.
package com.stark.picselect.entity;

public enum MediaType {
    PHOTO
}

package com.ixdevex.uplive.model.json;

/**
 * A banner shown among the lists.
 */
public class BannerModel {
}

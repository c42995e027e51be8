package com.fenneLin.resstore;

/**
 * Has no members; it only serves as the outer name for ResMeta$MResInfo.
 */
public interface ResMeta
{
}

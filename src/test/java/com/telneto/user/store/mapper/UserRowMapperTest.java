/*
 * Checks formatDate on its own: a SQL date is written in the pattern of the format passed in,
 * month first here, and a null date gives null instead of an error.
 */
package com.telneto.user.store.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Date;
import java.text.SimpleDateFormat;

import org.junit.Test;

public class UserRowMapperTest {

    @Test
    public void formatDateUsesTheGivenFormatAndKeepsNull() {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        assertEquals("12/17/2026", UserRowMapper.formatDate(Date.valueOf("2026-12-17"), format));
        assertNull(UserRowMapper.formatDate(null, format));
    }
}

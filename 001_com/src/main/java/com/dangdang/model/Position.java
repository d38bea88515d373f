package com.dangdang.model;

/**
 * One spot of a magazine page (MagzineInfo's list); nothing reads its fields yet.
 */
public class Position {
}

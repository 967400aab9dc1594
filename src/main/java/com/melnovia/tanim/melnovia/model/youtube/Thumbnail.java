package com.melnovia.tanim.melnovia.model.youtube;

/**
 * Part of the video playlist response, named by its holder; nothing reads its contents.
 */
public class Thumbnail {
}
